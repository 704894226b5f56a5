/*
 * Click handler that only dismisses the withdraw screen's payDialog and leaves all other state to
 * MyWithdrawAct.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogClickListener implements OnClickListener{
	final MyWithdrawAct activity;
    DismissDialogClickListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.payDialog.dismiss();
	}
}
