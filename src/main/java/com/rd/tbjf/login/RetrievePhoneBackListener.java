/*
 * Handles the back button of RetrievePhoneAct: it sets the shared app needsRefresh flag, then
 * finishes the activity.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneBackListener implements View.OnClickListener {
	final RetrievePhoneAct retrievePhoneAct;

	RetrievePhoneBackListener(RetrievePhoneAct act) {
		this.retrievePhoneAct = act;
	}

	@Override
	public void onClick(View v) {
		retrievePhoneAct.app.needsRefresh = true;
		retrievePhoneAct.finish();
	}
}
