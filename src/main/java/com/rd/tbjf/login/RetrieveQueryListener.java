/*
 * Trims the query input into RetrieveAct.queryText. When the result is non-empty, it sets
 * queryMode to 0 before calling submitQuery, so the query is submitted in mode 0.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrieveQueryListener implements View.OnClickListener {
	final RetrieveAct retrieveAct;

	RetrieveQueryListener(RetrieveAct act) {
		this.retrieveAct = act;
	}

	@Override
	public void onClick(View v) {
		retrieveAct.queryText = retrieveAct.queryView.getText().toString().trim();
		if (!retrieveAct.queryText.equals("") && retrieveAct.queryText != null) {
			retrieveAct.queryMode = 0;
			retrieveAct.submitQuery();
		}
	}

}
