/*
 * Finishes the recharge confirmation activity it was built with whenever the view it is attached
 * to is clicked.
 */
package com.app.my;

import android.view.View;

class RechargeConfirmBackListener implements View.OnClickListener {
    final MyRechargeConfirmSeccessAct activity;

    RechargeConfirmBackListener(MyRechargeConfirmSeccessAct activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
