/*
 * Shows one tender's detail. onCreate wires the views and, when online, signs a "myTenderDetail"
 * request with the tenderId and oauthToken extras and runs it on a new thread. The answer goes to
 * MyuseMoneyDetailHandler. pageUrl builds web page addresses from the same token: one for the
 * tender agreement, keyed by tenderId, and one for the bank info, keyed by bankId.
 */
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.UseMoneyDetailTask;

import java.text.DecimalFormat;

/**
 * 投资详情: one tender of the user, its product and its repayment.
 */
public class MyuseMoneyDetailAct extends Activity {
	Context context;
	Dialog loadingDialog;
	View statusIcon, statusBar;
	TextView statusLabel, productName, dateView, amountView, rateView, interestView, repaymentView, repayTypeView, periodView;
	View bankInfoView;
	DecimalFormat numberFormat = new DecimalFormat("0.00");
	String productId, bankId;
	private String tenderId, token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myhome_usemoney_detail);
		context = this;
		tenderId = getIntent().getStringExtra("tenderId");
		token = getIntent().getStringExtra("oauthToken");
		((TextView) findViewById(R.id.actionbar_side_name)).setText("投资详情");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new MyuseMoneyDetailBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new MyuseMoneyDetailCloseListener(this));
		statusIcon = findViewById(R.id.usemoney_detail_status_icon);
		statusBar = findViewById(R.id.usemoney_detail_status_bar);
		statusLabel = (TextView) findViewById(R.id.usemoney_detail_status);
		productName = (TextView) findViewById(R.id.usemoney_detail_name);
		dateView = (TextView) findViewById(R.id.usemoney_detail_date);
		amountView = (TextView) findViewById(R.id.usemoney_detail_amount);
		rateView = (TextView) findViewById(R.id.usemoney_detail_rate);
		interestView = (TextView) findViewById(R.id.usemoney_detail_interest);
		repaymentView = (TextView) findViewById(R.id.usemoney_detail_repayment);
		repayTypeView = (TextView) findViewById(R.id.usemoney_detail_repay_type);
		periodView = (TextView) findViewById(R.id.usemoney_detail_period);
		bankInfoView = findViewById(R.id.usemoney_detail_bank_info);
		bankInfoView.setOnClickListener(new MyuseMoneyDetailBankInfoListener(this));
		findViewById(R.id.usemoney_detail_agreement).setOnClickListener(new MyuseMoneyDetailAgreementListener(this));
		productName.setOnClickListener(new MyuseMoneyDetailProductListener(this));
		// When offline, the listeners are wired but no request is made, and loadingDialog stays
		// null.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			showToast("请检查网络连接是否正常");
			return;
		}
		// Signed with Constants.TOKEN and the oauthToken extra, not with a token from preferences.
		SignedParams params = new SignedParams(MyApplication.getInstance(), "myTenderDetail", Constants.TOKEN, token, "tenderId", tenderId);
		loadingDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
		loadingDialog.show();
		new Thread(new UseMoneyDetailTask(this, MyApplication.getInstance(), new MyuseMoneyDetailHandler(this), params.names, params.values)).start();
	}

	/** The page's address with the token given and one more parameter, the sign last. */
	private String pageUrl(String service, String name, String value) {
		// Uses the same token and key as the detail request, so both addresses carry the
		// oauthToken extra.
		SignedParams params = new SignedParams(MyApplication.getInstance(), service, Constants.TOKEN, token, name, value);
		StringBuilder url = new StringBuilder(Constants.WEB_PAGE_URL);
		// The first pair gets '?' and the rest get '&'. For example, names [a, b] with values [1,
		// 2] give base?a=1&b=2. Values are appended as they are, without URL encoding.
		for (int i = 0; i < params.names.size(); i++) {
			url.append(i == 0 ? '?' : '&').append(params.names.get(i)).append('=').append(params.values.get(i));
		}
		return url.toString();
	}

	String buildAgreementUrl() {
		return pageUrl("tenderAgreement", "tenderId", tenderId);
	}

	String buildBankInfoUrl() {
		return pageUrl("bankInfo", "id", bankId);
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
