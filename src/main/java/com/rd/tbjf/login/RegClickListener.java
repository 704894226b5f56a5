/*
 * Opens the registration screen RegAct from LoginAct without finishing LoginAct, so closing
 * registration brings the login screen back.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RegClickListener implements OnClickListener {
	
	final LoginAct activity;

	RegClickListener(LoginAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent reg_intent = new Intent(activity, RegAct.class);
		activity.startActivity(reg_intent);
	}

}
