/*
 * Finishes ProductContentBankAct on click, with the same effect as BankBackListener.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class BankCloseListener implements View.OnClickListener {
	final ProductContentBankAct owner;

	BankCloseListener(ProductContentBankAct productContentBankAct) {
		this.owner = productContentBankAct;
	}

	@Override
	public void onClick(View v) {
		owner.finish();

	}

}
