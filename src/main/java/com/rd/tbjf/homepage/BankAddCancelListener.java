/*
 * Finishes the add-bank activity on click. Only finish is called, so nothing entered is saved.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class BankAddCancelListener implements View.OnClickListener {
	
	final ProductAddBankAct activity;

	BankAddCancelListener(ProductAddBankAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
