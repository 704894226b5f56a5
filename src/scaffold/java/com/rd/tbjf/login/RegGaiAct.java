// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.data.LoadingDialog;

public class RegGaiAct extends Activity {

	boolean isAgreed;
	View agreeIcon, submitButton, firstUnderline, secondUnderline;
	String phone, smsCode, password;
	EditText phoneInput, codeInput, passwordInput;
	TextView sendCodeButton;
	MyApplication app;
	LoadingDialog loadingDialog;

	void sendCode() {
		throw new UnsupportedOperationException("not written yet");
	}

	void register() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
