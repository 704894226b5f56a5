/*
 * Stores the trimmed card number on the activity, then goes to the next step only if it has at
 * least 14 characters. Shorter input is stored but ignored with no message.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class BankAddNextListener implements View.OnClickListener {

	final ProductAddBankAct activity;

	BankAddNextListener(ProductAddBankAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.cardNumber = activity.cardNumberEdit.getText().toString().trim();
		if (activity.cardNumber.length() >= 14)
			activity.onNextStep();
	}

}
