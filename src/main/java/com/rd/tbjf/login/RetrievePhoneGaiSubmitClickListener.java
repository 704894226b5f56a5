/*
 * Checks the new password before it is reset. An empty trimmed password, or a confirmation that
 * differs, shows a toast and stops; only a matching non-empty pair goes to resetLoginPassword. The
 * comparison uses trimmed values, so "abc " and "abc" count as equal.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneGaiSubmitClickListener implements View.OnClickListener {
	final RetrievePhoneGaiResultHandler phoneGaiResultHandler;

	RetrievePhoneGaiSubmitClickListener(RetrievePhoneGaiResultHandler phoneGaiResultHandler) {
		this.phoneGaiResultHandler = phoneGaiResultHandler;
	}

	@Override
	public void onClick(View v) {
		String password = phoneGaiResultHandler.retrievePhoneGaiAct.passwordInput.getText().toString().trim();
		String repassword = phoneGaiResultHandler.retrievePhoneGaiAct.confirmInput.getText().toString().trim();
		if (password.equals("")) {
			phoneGaiResultHandler.retrievePhoneGaiAct.showToast("密码不能为空");
		} else if (!repassword.equals(password)) {
			phoneGaiResultHandler.retrievePhoneGaiAct.showToast("两次密码不一致");
		} else {
			phoneGaiResultHandler.retrievePhoneGaiAct.resetLoginPassword(password, repassword);
		}
	}
}
