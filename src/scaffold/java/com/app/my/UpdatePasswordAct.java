// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

public class UpdatePasswordAct extends Activity {
	EditText oldPasswordEdit, newPasswordEdit, repeatPasswordEdit;
	String oldPassword, newPassword, repeatPassword, fromType;
	Dialog progressDialog;

	void updatePassword() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
