/*
 * Finishes RetrieveAct when the bound view is clicked, returning to the activity below it in the
 * back stack.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrieveBackListener implements View.OnClickListener {
	final RetrieveAct retrieveAct;

	RetrieveBackListener(RetrieveAct retrieveAct) {
		this.retrieveAct = retrieveAct;
	}

	@Override
	public void onClick(View v) {
		retrieveAct.finish();
	}
}
