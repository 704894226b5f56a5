/*
 * Finishes the recharge activity when clicked, so this control closes that screen.
 */
package com.app.my;

import android.view.View;

class RechargeBackListener implements View.OnClickListener {
	final MyRechargeAct activity;
	RechargeBackListener(MyRechargeAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
