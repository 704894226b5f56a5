/*
 * Handles the close button of RetrieveEmailAct in the same way as the back button: it sets the app
 * needsRefresh flag, then finishes the activity.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrieveEmailCloseListener implements View.OnClickListener {
	final RetrieveEmailAct retrieveEmailAct;

	RetrieveEmailCloseListener(RetrieveEmailAct act) {
		this.retrieveEmailAct = act;
	}

	@Override
	public void onClick(View v) {
		retrieveEmailAct.app.needsRefresh = true;
		retrieveEmailAct.finish();
	}
}
