/*
 * Back button of the recharge confirm screen. A click simply finishes that activity.
 */
package com.app.my;

import android.view.View;

class ConfirmBackClickListener implements View.OnClickListener {
	final MyRechargeConfirmAct act;

	ConfirmBackClickListener(MyRechargeConfirmAct myRechargeConfirmAct) {
		this.act = myRechargeConfirmAct;
	}

	public void onClick(View arg0) {
		act.finish();

	}
}
