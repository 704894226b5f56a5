/*
 * Finishes the add-bank activity on click, returning to whatever activity lies beneath it.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class BankAddBackListener implements View.OnClickListener {
	
	final ProductAddBankAct activity;

	BankAddBackListener(ProductAddBankAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
