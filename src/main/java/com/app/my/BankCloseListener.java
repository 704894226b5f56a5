/*
 * Finishes the bank list screen on click, the same as BankBackListener.
 */
package com.app.my;

import android.view.View;

class BankCloseListener implements View.OnClickListener {

	final MyBankAct activity;
	
	BankCloseListener(MyBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
