// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.login;

import android.app.Activity;
import android.widget.EditText;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.data.LoadingDialog;

public class LoginAct extends Activity {

	MyApplication app;
	String account, password;
	EditText accountInput, passwordInput;
	LoadingDialog loadingDialog;

	void showToast(String message) {
		throw new UnsupportedOperationException("not written yet");
	}

	void login() {
		throw new UnsupportedOperationException("not written yet");
	}
}
