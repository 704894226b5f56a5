/*
 * onCreate installs SafeMessageHandler as the inherited messageHandler, then calls refreshData
 * last, so the status request has a handler to reach. show stores the statuses in fields and
 * writes the four status texts. verifyPassword goes through the inherited request method. Each row
 * of the layout gets its own listener built around this activity.
 */
package com.app.my;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.app.tools.Constants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rd.app.R;

import java.util.HashMap;

/**
 * Safety centre (old): phone, e-mail, real name and the passwords, with their statuses from the
 * server ("safeStatus"), and a check of the login password.
 */
public class ManagementSafeAct extends SafeStatusAct {
	/**
	 * Every status starts as "0", which show treats as unset or unverified, until the first status
	 * answer replaces it.
	 */
	String emailStatus = "0", passwordStatus = "0", payPasswordStatus = "0", phoneStatus = "0", realNameStatus = "0";
	Dialog passwordDialog;
	/** One view: SafePullToRefreshListener ends the pull-up on the first, SafeMessageHandler the refresh on the second. */
	PullToRefreshScrollView pullRefreshScrollView, dataLoader;
	private TextView phoneText, emailText, realText, payText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.management_safe);
		messageHandler = new SafeMessageHandler(this);
		BankScreens.titleBar(this, "安全中心", new SafeCloseListener(this), new SafeFinishListener(this));
		pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.safe_scroll);
		dataLoader = pullRefreshScrollView;
		// Mode.BOTH allows both a pull down and a pull up, and both go to the one
		// SafePullToRefreshListener.
		pullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		pullRefreshScrollView.setOnRefreshListener(new SafePullToRefreshListener(this));
		phoneText = (TextView) findViewById(R.id.safe_phone_status);
		emailText = (TextView) findViewById(R.id.safe_email_status);
		realText = (TextView) findViewById(R.id.safe_real_status);
		payText = (TextView) findViewById(R.id.safe_pay_status);
		findViewById(R.id.safe_phone).setOnClickListener(new SafePhoneListener(this));
		findViewById(R.id.safe_email).setOnClickListener(new BindEmailClick(this));
		findViewById(R.id.safe_real_name).setOnClickListener(new SafeRealNameListener(this));
		findViewById(R.id.safe_login_password).setOnClickListener(new UpdateLoginPasswordClick(this));
		findViewById(R.id.safe_pay_password).setOnClickListener(new UpdatePayPasswordClick(this));
		findViewById(R.id.safe_forget_password).setOnClickListener(new SafeForgetPasswordListener(this));
		findViewById(R.id.safe_reset_password).setOnClickListener(new SafeResetPasswordListener(this));
		findViewById(R.id.safe_check_password).setOnClickListener(new PasswordDialogClick(this));
		// Called last, so the status texts and the handler are in place before any answer can
		// arrive.
		refreshData();
	}

	/** A status answer, or the answer of the login-password check, which closes its dialog. */
	void show(HashMap<String, String> status) {
		// An answer without phoneStatus changes no status. passwordDialog must have been assigned
		// before such an answer arrives.
		if (!status.containsKey("phoneStatus")) {
			passwordDialog.dismiss();
			return;
		}
		// A status answer must carry all four status keys, because equals is called on each of the
		// first, second, third and fourth values below.
		phoneStatus = status.get("phoneStatus");
		emailStatus = status.get("emailStatus");
		realNameStatus = status.get("realNameStatus");
		payPasswordStatus = status.get("payPasswordStatus");
		// The forgotten pay password can be reset once one is set.
		passwordStatus = payPasswordStatus;
		// Example: phoneStatus "0" shows "未认证"; any other value shows the number from the
		// Constants.PHONE entry.
		phoneText.setText(phoneStatus.equals("0") ? "未认证" : status.get(Constants.PHONE));
		emailText.setText(emailStatus.equals("0") ? "未绑定" : status.get(Constants.KEY_EMAIL));
		// A verified name is shown after the prefix "已认证 " including its trailing space.
		realText.setText(realNameStatus.equals("0") ? "未认证" : "已认证 " + status.get(Constants.REAL_NAME));
		payText.setText(payPasswordStatus.equals("0") ? "未设置" : "已设置");
	}

	/**
	 * 验证登录密码请求
	 */
	void verifyPassword(String password) {
		request("正在验证信息..", "验证成功", "checkLoginPassword", "password", password);
	}
}
