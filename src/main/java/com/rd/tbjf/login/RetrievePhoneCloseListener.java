/*
 * Handles the close button of RetrievePhoneAct like the back button: it sets the app needsRefresh
 * flag, then finishes the activity.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneCloseListener implements View.OnClickListener {
	final RetrievePhoneAct retrievePhoneAct;

	RetrievePhoneCloseListener(RetrievePhoneAct act) {
		this.retrievePhoneAct = act;
	}

	@Override
	public void onClick(View v) {
		retrievePhoneAct.app.needsRefresh = true;
		retrievePhoneAct.finish();
	}
}
