/*
 * Back button handler for the withdraw screen; a click finishes MyWithdrawAct and does nothing
 * else.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class WithdrawBackClickListener implements OnClickListener{
	final MyWithdrawAct activity;
    WithdrawBackClickListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
