/*
 * Opens RegXieAct on top of RegGaiAct when the bound view is clicked, and leaves RegGaiAct
 * underneath it.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;

class RegGaiAgreementOpener implements View.OnClickListener {
	final RegGaiAct regGaiAct;

	RegGaiAgreementOpener(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void onClick(View v) {
		regGaiAct.startActivity(new Intent(regGaiAct, RegXieAct.class));
	}
}
