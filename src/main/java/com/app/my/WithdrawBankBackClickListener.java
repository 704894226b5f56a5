/*
 * Back button handler for the bank selection screen; a click finishes MyWithdrawBankAct without
 * touching myWithdrawMap.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class WithdrawBankBackClickListener implements OnClickListener{

	final MyWithdrawBankAct activity;
	WithdrawBankBackClickListener(MyWithdrawBankAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();	
	}
}
