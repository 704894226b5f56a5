/*
 * Opens RetrieveAct from LoginAct when tapped. LoginAct is not finished, so it stays underneath.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RetrieveClickListener implements OnClickListener {
	
	final LoginAct activity;

	RetrieveClickListener(LoginAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent retrieveIntent = new Intent(activity, RetrieveAct.class);
		activity.startActivity(retrieveIntent);
	}

}
