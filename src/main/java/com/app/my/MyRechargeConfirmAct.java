/*
 * Shows the chosen card's bank, the last four digits of its account and the amount, all taken from
 * intent extras, and submits a recharge. submitPayment first checks the static signStatus. Any
 * value but "1" opens SignAct with the card details and returns without a request. Otherwise it
 * shows progressDialog and starts a keyed "recharge" request whose answer goes to
 * ConfirmResultHandler. payPassword is sent as it stands, and nothing in this class assigns it.
 */
package com.app.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.KeyedRequestTask;

/**
 * 确认充值: the pay password. A card not yet signed for quick pay is signed first (SignAct).
 */
public class MyRechargeConfirmAct extends KeyPatternActivity {
	/** "1" once the chosen card is signed for quick pay; SignAct sets it. */
	static String signStatus;
	String amount, payPassword;
	Dialog errorDialog, progressDialog;
	EditText passwordInput;
	RechargeState rechargeState = new RechargeState();
	private String bankId, bankName, account, reachTime;
	private ConfirmResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recharge_confirm);
		BankScreens.titleBar(this, "确认充值", new ConfirmCancelClickListener(this), new ConfirmBackClickListener(this));
		Intent intent = getIntent();
		bankId = intent.getStringExtra("bankId");
		amount = intent.getStringExtra("money");
		bankName = intent.getStringExtra("bankName");
		account = intent.getStringExtra("account");
		reachTime = intent.getStringExtra("reachTime");
		// Overwritten from the "isPact" extra on every onCreate and shared by all instances
		// because it is static. A missing extra leaves it null, which submitPayment treats as
		// unsigned. The bank line below takes the last four characters of account, so a shorter or
		// missing account throws.
		signStatus = intent.getStringExtra("isPact");
		((TextView) findViewById(R.id.confirm_bank)).setText(bankName + "  尾号" + account.substring(account.length() - 4));
		((TextView) findViewById(R.id.confirm_money)).setText("充值金额  " + amount + "元");
		passwordInput = (EditText) findViewById(R.id.confirm_password);
		findViewById(R.id.confirm_submit).setOnClickListener(new PayPasswordSubmitListener(this));
		findViewById(R.id.confirm_cancel).setOnClickListener(new ConfirmCancelClickListener(this));
		resultHandler = new ConfirmResultHandler(this);
		// Built once per screen; submitPayment calls show() on it before each request.
		progressDialog = new LoadingHelper().showLoading(this, "正在充值..");
	}

	void submitPayment() {
		// "1".equals also covers a null signStatus, which then counts as not signed.
		if (!"1".equals(signStatus)) {
			Intent intent = new Intent(this, SignAct.class);
			intent.putExtra("bankId", bankId);
			intent.putExtra("account", account);
			intent.putExtra("reachTime", reachTime);
			intent.putExtra("bankName", bankName);
			startActivity(intent);
			return;
		}
		progressDialog.show();
		// Service "recharge" with bankId, money and payPassword passed as name/value pairs; the
		// answer goes to resultHandler.
		KeyedRequestTask.start(this, resultHandler, Constants.RESULT_LIST, KeyedRequestTask.MAP, "recharge",
				"bankId", bankId, "money", amount, "payPassword", payPassword);
	}

	void showError(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	static class RechargeState {
		/** Set once a recharge went through, so the screens showing the balance read it again. */
		boolean refreshRequired;
	}
}
