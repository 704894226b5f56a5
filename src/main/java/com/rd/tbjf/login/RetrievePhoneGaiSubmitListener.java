/*
 * Forwards each click on its button to RetrievePhoneGaiAct.sendPhoneCode, with no checks of its
 * own.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneGaiSubmitListener implements View.OnClickListener {
	final RetrievePhoneGaiAct retrievePhoneGaiAct;

	RetrievePhoneGaiSubmitListener(RetrievePhoneGaiAct act) {
		this.retrievePhoneGaiAct = act;
	}

	@Override
	public void onClick(View v) {
		retrievePhoneGaiAct.sendPhoneCode();
	}
}
