// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.tbjf.custom.MyApplication;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class MyWithdrawAct extends Activity {
	EditText amountEdit, payPasswordEdit;
	TextView actualAmountText, feeText, arrivalTimeText, balanceText, bankText, feeHintText;
	View arrivalTimeArrow, arrivalTimeLayout, bankLayout, noBankLayout;
	String arrivalType, balance, bankCardId, payPassword, realName, realNameStatus;
	double withdrawAmount;
	int withdrawCount;
	DecimalFormat moneyFormat;
	List<Map<String, String>> bankList;
	MyApplication myApp;
	Dialog progressDialog, payDialog;

	void parseBankList(String json) {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitWithdraw() {
		throw new UnsupportedOperationException("not written yet");
	}

	void refresh() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showError(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
