// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;

public class MyuseMoneyDetailAct extends Activity {
	Context context;
	Dialog loadingDialog;
	View statusIcon, statusBar;
	TextView statusLabel, productName, dateView, amountView, rateView, interestView, repaymentView, repayTypeView, periodView;
	View bankInfoView;
	DecimalFormat numberFormat;
	String productId, bankId;

	String buildAgreementUrl() {
		throw new UnsupportedOperationException("not written yet");
	}

	String buildBankInfoUrl() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
