/*
 * Finishes the MyBankGaiAct screen on click, with the same effect as BankGaiBackListener.
 */
package com.app.my;

import android.view.View;

class BankGaiCloseListener implements View.OnClickListener {

	final MyBankGaiAct activity;
	
	BankGaiCloseListener(MyBankGaiAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
