/*
 * Takes an amount and a trade password, submits the withdrawal, then shows its result and asks for
 * its status. A valid submit shows the loading dialog and sends balanceCash through MapFetchTask2,
 * and the answers go to BalanceWithdrawHandler. showSuccess, given a successful result, swaps the
 * form for the result view and sends balanceCashStatus with the returned cashId through
 * MapLoadTask3. The pending and complete methods then mark the steps and the state text for the
 * status that comes back.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.MapFetchTask2;
import com.rd.tbjf.tools.task.MapLoadTask3;

import java.util.Map;

/**
 * 余额提现: withdraws part of the balance to the user's card, then follows the withdrawal.
 */
public class MyBalanceWithdrawCash extends Activity implements View.OnClickListener {

	static String STATUS_PENDING = "0", STATUS_COMPLETE = "1";

	EditText amountEdit;
	private EditText passwordEdit;
	private TextView resultText, stateText;
	Dialog progressDialog;
	Map<String, String> resultMap;
	private Handler handler;

	public static void start(Context context) {
		context.startActivity(new Intent(context, MyBalanceWithdrawCash.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_balance_withdraw);
		((TextView) findViewById(R.id.actionbar_side_name)).setText("提现");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(this);
		amountEdit = (EditText) findViewById(R.id.balance_withdraw_amount);
		amountEdit.addTextChangedListener(new WithdrawAmountWatcher(this));
		passwordEdit = (EditText) findViewById(R.id.balance_withdraw_password);
		resultText = (TextView) findViewById(R.id.balance_withdraw_result);
		stateText = (TextView) findViewById(R.id.balance_withdraw_state);
		findViewById(R.id.balance_withdraw_submit).setOnClickListener(this);
		findViewById(R.id.balance_withdraw_done).setOnClickListener(this);
		handler = new BalanceWithdrawHandler(this);
		progressDialog = new LoadingHelper().showLoading(this, "正在提交..");
	}

	@Override
	public void onClick(View v) {
		// Every click except submit (the back icon and the done button) closes the screen.
		if (v.getId() != R.id.balance_withdraw_submit) {
			finish();
			return;
		}
		String amount = amountEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		// Checks run in order: empty amount, then an amount at or below zero ("0.00" parses to 0.0
		// and is refused), then empty password; the request is sent only when all three pass.
		if (TextUtils.isEmpty(amount)) {
			showToast(this, "请输入提现金额");
		} else if (Double.parseDouble(amount) <= 0) {
			showToast(this, "请输入正确的金额");
		} else if (TextUtils.isEmpty(password)) {
			showToast(this, "请输入交易密码");
		} else {
			// The dialog is created in onCreate but shown only here, once the input has passed.
			progressDialog.show();
			request("balanceCash", true, "money", amount, "payPassword", password);
		}
	}

	/** Signs the call with the token and the extra name, value pairs; the answer comes to the handler. */
	private void request(String service, boolean submit, String... extra) {
		// Without a network a toast replaces the call.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
			return;
		}
		MyApplication app = MyApplication.getInstance();
		SignedParams params = SignedParams.withToken(this, service, extra);
		// submit picks MapFetchTask2 for the withdrawal itself and MapLoadTask3 for the status
		// query; both report to the same handler.
		new Thread(submit ? new MapFetchTask2(this, app, handler, params.names, params.values)
				: new MapLoadTask3(this, app, handler, params.names, params.values)).start();
	}

	void showSuccess(Context context, Map<String, String> result) {
		findViewById(R.id.balance_withdraw_form).setVisibility(View.GONE);
		findViewById(R.id.balance_withdraw_result_layout).setVisibility(View.VISIBLE);
		// The result text takes money, bank name and card number from result, formatted by the two
		// string resources.
		resultText.setText(getString(R.string.balance_withdraw_result_format, result.get(Constants.CASH_MONEY),
				getString(R.string.balance_withdraw_bank_card_name_format, result.get(Constants.CASH_BANK_NAME), result.get(Constants.CASH_BANK_NUM))));
		// The status query follows straight after the result is shown, keyed by the cashId in the
		// same map.
		request("balanceCashStatus", false, "cashId", result.get("cashId"));
	}

	void showPendingState() {
		findViewById(R.id.balance_withdraw_step_pending).setSelected(true);
	}

	void showPendingResult() {
		stateText.setText("银行处理中，请耐心等待");
	}

	void showCompleteState() {
		// Completion selects both the pending and the complete step, so the progress shows each
		// step passed.
		findViewById(R.id.balance_withdraw_step_pending).setSelected(true);
		findViewById(R.id.balance_withdraw_step_complete).setSelected(true);
	}

	void showCompleteResult() {
		stateText.setText("提现已到账");
	}

	void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
