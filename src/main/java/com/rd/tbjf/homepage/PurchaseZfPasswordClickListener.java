/*
 * Submit button of the payment screen: validates the trade password and starts the trade.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class PurchaseZfPasswordClickListener implements android.view.View.OnClickListener {
	final ProductContentPurchaseZfAct activity;

	PurchaseZfPasswordClickListener(ProductContentPurchaseZfAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Trimming makes a spaces-only entry count as empty. The value is stored on the activity
		// before submitTrade runs.
		activity.tradePassword = activity.passwordView.getText().toString().trim();
		if (activity.tradePassword.equals("")) {
			activity.passwordView.setError("交易密码不能为空");
		} else {
			activity.submitTrade();
		}
	}
}
