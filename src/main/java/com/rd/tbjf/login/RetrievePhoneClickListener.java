/*
 * Opens RetrievePhoneGaiAct and passes two values held on LoginGaiAct. cardExist is set by
 * GaiResultHandler after a successful lookup. phone is set by PhoneSubmitClickListener.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RetrievePhoneClickListener implements OnClickListener {
	
	final LoginGaiAct activity;

	RetrievePhoneClickListener(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent retrievePhoneIntent = new Intent(activity, RetrievePhoneGaiAct.class);
		retrievePhoneIntent.putExtra("cardExist", activity.cardExist);
		retrievePhoneIntent.putExtra("phone", activity.phone);
		activity.startActivity(retrievePhoneIntent);
	}

}
