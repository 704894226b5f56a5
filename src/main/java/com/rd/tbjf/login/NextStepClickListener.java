/*
 * Saves the trimmed password to LoginGaiAct.password and calls submitPassword only if it is not
 * empty. A blank field, or one holding only spaces, does nothing.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

class NextStepClickListener implements OnClickListener {
	
	final LoginGaiAct activity;

	NextStepClickListener(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.password = activity.passwordInput.getText().toString().trim();
		if (!activity.password.equals("")) {
			activity.submitPassword();
		}
	}

}
