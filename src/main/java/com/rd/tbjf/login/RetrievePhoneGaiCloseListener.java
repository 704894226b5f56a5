/*
 * Handles the close button of RetrievePhoneGaiAct like the back button: it sets the
 * passwordChanged flag, then finishes the activity.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneGaiCloseListener implements View.OnClickListener {
	final RetrievePhoneGaiAct retrievePhoneGaiAct;

	RetrievePhoneGaiCloseListener(RetrievePhoneGaiAct act) {
		this.retrievePhoneGaiAct = act;
	}

	@Override
	public void onClick(View v) {
		retrievePhoneGaiAct.app.passwordChanged = true;
		retrievePhoneGaiAct.finish();
	}
}
