/*
 * Finishes the recharge activity on click, the same as RechargeBackListener.
 */
package com.app.my;

import android.view.View;

class RechargeCloseListener implements View.OnClickListener {
	final MyRechargeAct activity;
	RechargeCloseListener(MyRechargeAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
