/*
 * On click, sets the shared app state's logged-in flag to true and then finishes RegGaiAct.
 */
package com.rd.tbjf.login;

import android.view.View;

class RegGaiExitListener implements View.OnClickListener {
	final RegGaiAct regGaiAct;

	RegGaiExitListener(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void onClick(View v) {
		regGaiAct.app.isLoggedIn = true;
		regGaiAct.finish();
	}
}
