/*
 * Forwards a click on the bound view straight to RegGaiAct.sendCode(), with no checks of its own.
 */
package com.rd.tbjf.login;

import android.view.View;

class RegGaiSendCodeClick implements View.OnClickListener {
	final RegGaiAct regGaiAct;

	RegGaiSendCodeClick(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void onClick(View v) {
		regGaiAct.sendCode();
	}
}
