/*
 * Close handler for the bank selection screen; like the back handler, it finishes
 * MyWithdrawBankAct without storing a selection.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class WithdrawBankCloseClickListener implements OnClickListener{
	final MyWithdrawBankAct activity;
	WithdrawBankCloseClickListener(MyWithdrawBankAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();	
	}
}
