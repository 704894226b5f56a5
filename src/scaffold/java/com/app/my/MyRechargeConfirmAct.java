// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

public class MyRechargeConfirmAct extends Activity {
	static String signStatus;
	String amount, payPassword;
	Dialog errorDialog, progressDialog;
	EditText passwordInput;
	RechargeState rechargeState;

	void showError(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitPayment() {
		throw new UnsupportedOperationException("not written yet");
	}

	static class RechargeState {
		boolean refreshRequired;
	}
}
