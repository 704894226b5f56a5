/*
 * Trims the phone input into RetrievePhoneAct.phone and calls submitPhone only when the result is
 * non-empty. The field is overwritten even when the input is rejected, and input that is only
 * whitespace does nothing.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneAccountListener implements View.OnClickListener {
	final RetrievePhoneAct retrievePhoneAct;

	RetrievePhoneAccountListener(RetrievePhoneAct act) {
		this.retrievePhoneAct = act;
	}

	@Override
	public void onClick(View v) {
		retrievePhoneAct.phone = retrievePhoneAct.phoneInput.getText().toString().trim();
		if (!retrievePhoneAct.phone.equals("") && retrievePhoneAct.phone != null) {
			retrievePhoneAct.submitPhone();
		}
	}
}
