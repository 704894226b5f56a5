/*
 * Forwards each click on its button to RetrieveEmailAct.sendEmail, with no checks of its own.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrieveEmailSendListener implements View.OnClickListener {
	final RetrieveEmailAct retrieveEmailAct;

	RetrieveEmailSendListener(RetrieveEmailAct act) {
		this.retrieveEmailAct = act;
	}

	@Override
	public void onClick(View v) {
		retrieveEmailAct.sendEmail();
	}
}
