// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.login;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.data.LoadingDialog;

public class RetrievePhoneAct extends Activity {

	String phone, code, name, mode, userId;
	EditText phoneInput, codeInput, nameInput, passwordInput, repasswordInput;
	TextView countdownButton, titleText;
	MyApplication app;
	LoadingDialog loadingDialog;

	void submitPhone() {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitRequest(String mode) {
		throw new UnsupportedOperationException("not written yet");
	}

	void resetPassword(String password, String repassword) {
		throw new UnsupportedOperationException("not written yet");
	}

	void setStep(int step) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
