/*
 * Opens MyWithdrawBankAct from the withdraw screen; the chosen card comes back through the shared
 * myWithdrawMap, not through an activity result.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WithdrawBankOpenClickListener implements OnClickListener{
	final MyWithdrawAct activity;
    WithdrawBankOpenClickListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,MyWithdrawBankAct.class));	
	}
}
