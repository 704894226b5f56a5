/*
 * Reads, trims and checks the login form, then URL-encodes the account and starts login(); each
 * click shows at most one error.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Validates the login form in a fixed order (account, password, network) and calls login() only
 * when every check passes.
 */
class LoginSubmitClickListener implements OnClickListener {
	
	final LoginAct activity;

	LoginSubmitClickListener(LoginAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both inputs are trimmed first, so an all-space entry counts as empty while an inner
		// space survives to the encoding.
		activity.account = activity.accountInput.getText().toString().trim();
		activity.password = activity.passwordInput.getText().toString().trim();
		if (activity.account.equals("") || activity.account == null) {
			activity.accountInput.setError("账号不能为空");
		} else if (activity.password.equals("") || activity.password == null) {
			activity.passwordInput.setError("密码不能为空");
		} else if (!ErrorMessages.isNetworkAvailable(activity)) {
			// With no network only a toast shows, and the fields keep their trimmed, unencoded
			// values.
			activity.showToast(Constants.MSG_NO_NETWORK);
		} else {
			// Example: "a b@c" becomes "a+b%40c". The password is never encoded.
			try {
				// The account is URL-encoded only after validation, so login() sees the encoded
				// form in the account field.
				activity.account = URLEncoder.encode(activity.account, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// login() is reached only on this branch, after encoding.
			activity.login();
		}
	}
}
