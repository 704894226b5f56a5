/*
 * Close handler for the withdraw screen; a click finishes MyWithdrawAct, just as its back handler
 * does.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class WithdrawCloseClickListener implements OnClickListener{
	final MyWithdrawAct activity;
    WithdrawCloseClickListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();	
	}
}
