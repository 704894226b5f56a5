// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class NewRealAct extends Activity {
	EditText nameEdit, idCardEdit, passwordEdit;
	View nameLayout, cardLayout;
	String encodedName, idCard, tradePassword;
	UserInfo userInfo;
	Dialog progressDialog;

	public static void start(Context context) {
		throw new UnsupportedOperationException("not written yet");
	}

	void saveAuthInfo(String realName, String idCard) {
		throw new UnsupportedOperationException("not written yet");
	}

	void submitRealName() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	static class UserInfo {
		String realNameStatus, realName, idCard;
	}
}
