// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import java.util.Map;

public class MyBalanceWithdrawCash extends Activity {

	static String STATUS_PENDING, STATUS_COMPLETE;

	EditText amountEdit;
	Dialog progressDialog;
	Map<String, String> resultMap;

	public static void start(Context context) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showPendingState() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showPendingResult() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showCompleteState() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showCompleteResult() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showSuccess(Context context, Map<String, String> result) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(Context context, String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
