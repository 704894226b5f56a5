/*
 * Back button of the payment screen; finishes the activity.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class PurchaseZfBackClickListener implements android.view.View.OnClickListener {
	final ProductContentPurchaseZfAct activity;

	PurchaseZfBackClickListener(ProductContentPurchaseZfAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
