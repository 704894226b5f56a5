/*
 * Finishes RegXieAct when the bound view is clicked, returning to the activity below it.
 */
package com.rd.tbjf.login;

import android.view.View;

class RegXieBackListener implements View.OnClickListener {
	final RegXieAct regXieAct;

	RegXieBackListener(RegXieAct regXieAct) {
		this.regXieAct = regXieAct;
	}

	@Override
	public void onClick(View v) {
		regXieAct.finish();
	}
}
