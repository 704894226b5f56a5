// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.login;

import android.app.Activity;
import android.widget.TextView;

import com.rd.tbjf.data.LoadingDialog;

public class RetrieveAct extends Activity {

	String email, phone, question, recordId, userId;
	String queryInput;
	TextView queryView, phoneView, emailView, questionView;
	int queryMode;
	LoadingDialog progressDialog;

	static String maskPhone(String phone) {
		throw new UnsupportedOperationException("not written yet");
	}

	static String maskEmail(String email) {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitQuery() {
		throw new UnsupportedOperationException("not written yet");
	}

	void setStep(int step) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
