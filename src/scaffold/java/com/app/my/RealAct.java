// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

public class RealAct extends Activity {
	EditText nameEdit, idCardEdit, phoneEdit, codeEdit, passwordEdit;
	String realName, idCardNumber, phoneNumber, verifyCode, password, phoneBindState;
	Button codeButton;
	UserInfo userInfo;
	Dialog progressDialog;

	void sendVerifyCode() {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitRealName() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showDialog(String title, String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	static class UserInfo {
		String promptFlag, promptText, promptExtra;
	}
}
