// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.login;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.data.LoadingDialog;

public class LoginGaiAct extends Activity {

	EditText phoneInput, codeInput;
	TextView phoneDisplay, titleText;
	View clearAccountButton, nextButton, clearPasswordButton, submitButton;
	View phoneFrame, codeFrame, registerPanel, loginPanel;
	boolean loginMode;
	String phone, cardExist, verifyCode;
	Context context;
	MyApplication sessionState;
	LoadingDialog loadingDialog;

	void sendPhone() {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitCode() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
