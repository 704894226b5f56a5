/*
 * Cancel button of the recharge confirm screen. Like the back button, it only finishes the
 * activity.
 */
package com.app.my;

import android.view.View;

class ConfirmCancelClickListener implements View.OnClickListener {
	final MyRechargeConfirmAct act;

	ConfirmCancelClickListener(MyRechargeConfirmAct myRechargeConfirmAct) {
		this.act = myRechargeConfirmAct;
	}

	public void onClick(View arg0) {
		act.finish();
	}
}
