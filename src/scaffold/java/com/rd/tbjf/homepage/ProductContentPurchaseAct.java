// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

public class ProductContentPurchaseAct extends Activity {

	String borrowId, title, borrowType, flowCount, timeType, timeLimitDay, timeLimitMonth,
			limitDate, repayStyle, usableMoney, balanceValue, payMoney, periodText, rateMoney;
	int balance, minMoney, flowMoney, totalAmount, unitAmount;
	float rate;

	EditText moneyInput, flowCountInput, countInput;
	TextView moneyEarningsText, flowCountText, flowEarningsText;
	Dialog progressDialog;

	void showToast(String message) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showRechargeDialog() {
		throw new UnsupportedOperationException("not written yet");
	}
}
