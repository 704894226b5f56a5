/*
 * Cancel action of the wrong-pay-password dialog that WithdrawSubmitHandler builds; that handler
 * sets payDialog before it attaches this listener.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class WithdrawForgetPasswordClickListener implements OnClickListener{
	final MyWithdrawAct activity;
   WithdrawForgetPasswordClickListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens password recovery and closes the payment dialog, so it is gone on return.
		activity.startActivity(new Intent(activity,ForgetPasswordAct.class));
		activity.payDialog.dismiss();
	}
}
