/*
 * Finishes the MyBankGaiAct screen when its back control is clicked and returns to the previous
 * screen.
 */
package com.app.my;

import android.view.View;

class BankGaiBackListener implements View.OnClickListener {

	final MyBankGaiAct activity;
	
	BankGaiBackListener(MyBankGaiAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
