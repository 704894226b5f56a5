// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class ForgetPasswordAct extends Activity {
	View firstFieldLayout, secondFieldLayout, thirdFieldLayout;
	Button codeButton;
	EditText phoneEdit, verifyCodeEdit, passwordEdit, confirmPasswordEdit;
	String phone, verifyCode, password, confirmPassword;
	View submitButton;
	Dialog progressDialog;

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	void sendVerifyCode() {
		throw new UnsupportedOperationException("not written yet");
	}

	void resetPassword() {
		throw new UnsupportedOperationException("not written yet");
	}
}
