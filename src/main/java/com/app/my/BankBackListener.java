/*
 * Finishes the bank list screen when its back control is clicked and returns to the previous
 * screen.
 */
package com.app.my;

import android.view.View;

class BankBackListener implements View.OnClickListener {

	final MyBankAct activity;
	
	BankBackListener(MyBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
