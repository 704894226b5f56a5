/*
 * Back button of the bank picker; finishes the activity.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class SelectBankBackClickListener implements android.view.View.OnClickListener {
	final ProductContentSelectBankAct activity;

	SelectBankBackClickListener(ProductContentSelectBankAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
