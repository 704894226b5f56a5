/*
 * Click listener that opens MyAddBankAct from MyWithdrawBankAct with no extras; the bank screen is
 * not finished and stays behind it.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WithdrawAddBankClickListener implements OnClickListener{
	final MyWithdrawBankAct activity;
    WithdrawAddBankClickListener(MyWithdrawBankAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the add-card screen without passing a real name.
		Intent intent = new Intent(activity, MyAddBankAct.class);
		activity.startActivity(intent);
	}
}
