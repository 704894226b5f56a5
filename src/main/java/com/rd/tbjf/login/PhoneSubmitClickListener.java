/*
 * Saves the trimmed phone text to LoginGaiAct.phone and calls sendPhone only if it is not empty,
 * so an empty field starts no lookup.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

class PhoneSubmitClickListener implements OnClickListener {
	
	final LoginGaiAct activity;

	PhoneSubmitClickListener(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phone = activity.phoneInput.getText().toString().trim();
		if (!activity.phone.equals("") && activity.phone != null) {
			activity.sendPhone();
		}
	}

}
