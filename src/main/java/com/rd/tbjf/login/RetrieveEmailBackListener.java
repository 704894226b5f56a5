/*
 * Handles the back button of RetrieveEmailAct: it sets the shared app needsRefresh flag first,
 * then finishes the activity.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrieveEmailBackListener implements View.OnClickListener {
	final RetrieveEmailAct retrieveEmailAct;

	RetrieveEmailBackListener(RetrieveEmailAct act) {
		this.retrieveEmailAct = act;
	}

	@Override
	public void onClick(View v) {
		retrieveEmailAct.app.needsRefresh = true;
		retrieveEmailAct.finish();
	}
}
