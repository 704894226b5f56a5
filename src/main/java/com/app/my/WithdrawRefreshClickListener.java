/*
 * Retry button handler that hands the whole reload to MyWithdrawAct.refresh.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class WithdrawRefreshClickListener implements OnClickListener{
	final MyWithdrawAct activity;
    WithdrawRefreshClickListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refresh();
	}
}
