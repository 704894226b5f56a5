/*
 * Handles the back button of RetrievePhoneGaiAct: it sets the shared passwordChanged flag, as a
 * successful reset also does, then finishes the activity.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneGaiBackListener implements View.OnClickListener {
	final RetrievePhoneGaiAct retrievePhoneGaiAct;

	RetrievePhoneGaiBackListener(RetrievePhoneGaiAct act) {
		this.retrievePhoneGaiAct = act;
	}

	@Override
	public void onClick(View v) {
		retrievePhoneGaiAct.app.passwordChanged = true;
		retrievePhoneGaiAct.finish();
	}
}
