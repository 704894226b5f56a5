/*
 * Handles a tap on a bank row: the tapped bankList entry is stored in the app-wide myWithdrawMap
 * and the screen finishes, so WithdrawHandler later uses that card instead of the first one.
 */
package com.app.my;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class WithdrawBankItemClickListener implements OnItemClickListener{
	final MyWithdrawBankAct activity;
	WithdrawBankItemClickListener(MyWithdrawBankAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		activity.myApp.myWithdrawMap = activity.bankList.get(position);
		activity.finish();
	}
}
