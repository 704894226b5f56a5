/*
 * Runs the withdraw screen. Every resume requests withdrawInfo, and parseBankList turns that
 * answer into the balance, this month's withdrawal count, the real name and its status, and the
 * card list. submitWithdraw then sends the card id, the trimmed amount, the arrival type and the
 * pay password as a keyed "withdraw" request, whose answer goes to WithdrawSubmitHandler. Both
 * requests share progressDialog, which is shown before each one starts.
 */
package com.app.my;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.KeyedRequestTask;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提现: the card (MyWithdrawBankAct picks another), the amount and its fee, the arrival time, the
 * pay password.
 */
public class MyWithdrawAct extends KeyPatternActivity {
	EditText amountEdit, payPasswordEdit;
	TextView actualAmountText, feeText, arrivalTimeText, balanceText, bankText, feeHintText;
	View arrivalTimeArrow, arrivalTimeLayout, bankLayout, noBankLayout;
	/**
	 * These defaults hold until the info arrives: arrival type "0", balance "0", no card id and an
	 * empty real-name status.
	 */
	String arrivalType = "0", balance = "0", bankCardId = "", payPassword, realName, realNameStatus = "";
	double withdrawAmount;
	int withdrawCount;
	/**
	 * Always two decimals; for example 12.5 is formatted as "12.50".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("0.00");
	List<Map<String, String>> bankList = new ArrayList<Map<String, String>>();
	MyApplication myApp;
	Dialog progressDialog, payDialog;
	private WithdrawHandler withdrawHandler;
	private WithdrawSubmitHandler submitHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_withdraw);
		myApp = (MyApplication) getApplication();
		BankScreens.titleBar(this, "提现", new WithdrawCloseClickListener(this), new WithdrawBackClickListener(this));
		noBankLayout = findViewById(R.id.withdraw_no_bank);
		bankLayout = findViewById(R.id.withdraw_bank_layout);
		balanceText = (TextView) findViewById(R.id.withdraw_balance);
		bankText = (TextView) findViewById(R.id.withdraw_bank_text);
		amountEdit = (EditText) findViewById(R.id.withdraw_amount);
		feeText = (TextView) findViewById(R.id.withdraw_fee);
		actualAmountText = (TextView) findViewById(R.id.withdraw_actual);
		arrivalTimeLayout = findViewById(R.id.withdraw_arrival);
		arrivalTimeText = (TextView) findViewById(R.id.withdraw_arrival_text);
		arrivalTimeArrow = findViewById(R.id.withdraw_arrival_arrow);
		payPasswordEdit = (EditText) findViewById(R.id.withdraw_password);
		findViewById(R.id.withdraw_bank).setOnClickListener(new WithdrawBankOpenClickListener(this));
		findViewById(R.id.withdraw_add_bank).setOnClickListener(new WithdrawRealNameClickListener(this));
		findViewById(R.id.withdraw_refresh).setOnClickListener(new WithdrawRefreshClickListener(this));
		findViewById(R.id.withdraw_submit).setOnClickListener(new WithdrawSubmitClickListener(this));
		amountEdit.addTextChangedListener(new WithdrawAmountWatcher(this));
		arrivalTimeLayout.setOnClickListener(new WithdrawArrivalClickListener(this));
		withdrawHandler = new WithdrawHandler(this);
		submitHandler = new WithdrawSubmitHandler(this);
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
	}

	/** Read again on every return, so the card chosen in MyWithdrawBankAct shows. */
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this call is the first load as well.
		refresh();
	}

	void refresh() {
		progressDialog.show();
		KeyedRequestTask.start(this, withdrawHandler, Constants.RESULT_SUCCESS, KeyedRequestTask.STRING, "withdrawInfo");
	}

	/**
	 * Balance, withdrawals this month, real name and the cards, from the withdrawInfo answer; a
	 * failed answer leaves no card and shows its message.
	 */
	void parseBankList(String json) {
		// Cleared first, so any failure below leaves no card.
		bankList.clear();
		try {
			JSONObject answer = new JSONObject(json);
			// A missing resultCode reads as "" and takes this path, with the message looked up
			// from errorCode.
			if (!"1".equals(answer.optString("resultCode"))) {
				showError(ErrorMessages.getMessage(answer.optString("errorCode")));
				return;
			}
			JSONObject data = answer.getJSONObject("resultData");
			balance = data.optString("balance");
			// optString gives "" for a missing withdrawCount, and parseInt("") throws. The catch
			// then reports the error, with balance already updated and the card list still empty.
			withdrawCount = Integer.parseInt(data.optString("withdrawCount"));
			realName = data.optString("realName");
			realNameStatus = data.optString("realNameStatus");
			// getJSONArray throws when bankList is missing, which also ends in the catch.
			bankList.addAll(BankScreens.rows(data.getJSONArray("bankList")));
		} catch (Exception e) {
			// Any failure, including JSON that doesn't parse, shows the connection message.
			showError("请检查网络连接是否正常");
		}
	}

	void submitWithdraw() {
		progressDialog.show();
		// The amount sent is the trimmed text of amountEdit, not withdrawAmount; payPassword and
		// bankCardId are sent as they stand.
		KeyedRequestTask.start(this, submitHandler, Constants.KEY_WITHDRAW, KeyedRequestTask.MAP, "withdraw",
				"cardId", bankCardId, "money", amountEdit.getText().toString().trim(), "payPassword", payPassword,
				"arrivalType", arrivalType);
	}

	void showError(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	void showMessage(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
