/*
 * onCreate installs GaiMessageHandler as the inherited messageHandler, binds the two status texts
 * and the five rows, then calls refreshData last. show keeps the pay-password status, the
 * real-name status and realNameFlag in fields, and writes the pay and real-name texts.
 */
package com.app.my;

import android.os.Bundle;
import android.widget.TextView;

import com.app.tools.Constants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rd.app.R;

import java.util.HashMap;

/**
 * Safety centre: the login and pay passwords and the real name, with their statuses from the
 * server ("safeStatus").
 */
public class ManagementSafeGaiAct extends SafeStatusAct {
	/**
	 * Each starts as "0", which show reads as unset or unverified, until the first answer replaces
	 * it.
	 */
	String payPasswordStatus = "0", realNameStatus = "0", realNameFlag = "0";
	PullToRefreshScrollView scrollLoader;
	private TextView payStatusText, realStatusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.management_safe_gai);
		messageHandler = new GaiMessageHandler(this);
		BankScreens.titleBar(this, "安全中心", new GaiCloseClick(this), new GaiBackClick(this));
		scrollLoader = (PullToRefreshScrollView) findViewById(R.id.safe_gai_scroll);
		// Mode.BOTH lets both a pull down and a pull up reach GaiRefreshListener.
		scrollLoader.setMode(PullToRefreshBase.Mode.BOTH);
		scrollLoader.setOnRefreshListener(new GaiRefreshListener(this));
		payStatusText = (TextView) findViewById(R.id.safe_gai_pay_status);
		realStatusText = (TextView) findViewById(R.id.safe_gai_real_status);
		findViewById(R.id.safe_gai_login_password).setOnClickListener(new GaiUpdateLoginPasswordClick(this));
		findViewById(R.id.safe_gai_pay_password).setOnClickListener(new GaiUpdatePayPasswordClick(this));
		findViewById(R.id.safe_gai_forget_password).setOnClickListener(new ForgetPasswordClick(this));
		findViewById(R.id.safe_gai_reset_password).setOnClickListener(new RealNameOrForgetClick(this));
		findViewById(R.id.safe_gai_real_name).setOnClickListener(new RealNameAuthClick(this));
		refreshData();
	}

	/**
	 * Every answer here is treated as a status answer. payPasswordStatus and realNameStatus must
	 * be present, as equals is called on both.
	 */
	void show(HashMap<String, String> status) {
		payPasswordStatus = status.get("payPasswordStatus");
		realNameStatus = status.get("realNameStatus");
		realNameFlag = status.get("realNameFlag");
		payStatusText.setText(payPasswordStatus.equals("0") ? "未设置" : "已设置");
		realStatusText.setText(realNameStatus.equals("0") ? "未认证" : "已认证 " + status.get(Constants.REAL_NAME));
	}
}
