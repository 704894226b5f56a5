// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

public class PhoneAct extends Activity {
	EditText phoneEdit, codeEdit, passwordEdit;
	String phone, code, password;
	Button sendCodeButton;
	Dialog progressDialog;

	void sendVerifyCode() {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitPhoneInfo() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
