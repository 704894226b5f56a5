/*
 * Finishes ProductContentBankAct when the view carrying this listener is clicked.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class BankBackListener implements View.OnClickListener {
	final ProductContentBankAct owner;

	BankBackListener(ProductContentBankAct productContentBankAct) {
		this.owner = productContentBankAct;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
