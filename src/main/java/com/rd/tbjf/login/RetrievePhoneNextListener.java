/*
 * Checks the new password on RetrievePhoneAct before calling resetPassword. An empty trimmed
 * password puts an error on the password field, and a different confirmation puts one on the
 * confirmation field; only a matching non-empty pair is submitted. RetrievePhoneResultHandler
 * installs this listener after verification succeeds.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneNextListener implements View.OnClickListener {
	final RetrievePhoneResultHandler phoneResultHandler;

	RetrievePhoneNextListener(RetrievePhoneResultHandler phoneResultHandler) {
		this.phoneResultHandler = phoneResultHandler;
	}

	@Override
	public void onClick(View v) {
		String password = phoneResultHandler.retrievePhoneAct.passwordInput.getText().toString().trim();
		String repassword = phoneResultHandler.retrievePhoneAct.repasswordInput.getText().toString().trim();
		if (password.equals("")) {
			phoneResultHandler.retrievePhoneAct.passwordInput.setError("密码不能为空");
		} else if (!repassword.equals(password)) {
			phoneResultHandler.retrievePhoneAct.repasswordInput.setError("两次密码不一致");
		} else {
			phoneResultHandler.retrievePhoneAct.resetPassword(password, repassword);
		}
	}
}
