/*
 * Closes the purchase-success screen's dialog and leaves the activity open.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class PurchaseSuccessDismissClickListener implements android.view.View.OnClickListener {
	final ProductContentPurchaseSeccessAct activity;

	PurchaseSuccessDismissClickListener(ProductContentPurchaseSeccessAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
