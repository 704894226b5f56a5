/*
 * Close button of the payment screen; finishes the activity.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class PurchaseZfCloseClickListener implements android.view.View.OnClickListener {
	final ProductContentPurchaseZfAct activity;

	PurchaseZfCloseClickListener(ProductContentPurchaseZfAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
