/*
 * Trims the code input into RetrievePhoneAct.code and, when the result is non-empty, submits the
 * request in the activity's current mode. Input that is only whitespace does nothing.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneVerifyListener implements View.OnClickListener {
	final RetrievePhoneAct retrievePhoneAct;

	RetrievePhoneVerifyListener(RetrievePhoneAct act) {
		this.retrievePhoneAct = act;
	}

	@Override
	public void onClick(View v) {
		retrievePhoneAct.code = retrievePhoneAct.codeInput.getText().toString().trim();
		if (!retrievePhoneAct.code.equals("") && retrievePhoneAct.code != null) {
			retrievePhoneAct.submitRequest(retrievePhoneAct.mode);
		}
	}
}
