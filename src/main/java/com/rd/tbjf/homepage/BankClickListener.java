/*
 * Opens ProductContentBankAct, passing categoryId under Constants.CATEGORY_ID; the value is read
 * at click time, so it is whatever ProductDataHandler last stored.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class BankClickListener implements View.OnClickListener {
	final ProductContentAct owner;

	BankClickListener(ProductContentAct productContentAct) {
		this.owner = productContentAct;
	}

	@Override
	public void onClick(View v) {
		Intent intent_bank = new Intent(owner,
				ProductContentBankAct.class);
		intent_bank.putExtra(Constants.CATEGORY_ID, owner.categoryId);
		owner.startActivity(intent_bank);
	}

}
