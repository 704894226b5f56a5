/*
 * Gives a view on the purchase-success screen a click listener whose click has no effect.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class PurchaseSuccessNoopClickListener implements android.view.View.OnClickListener {
	final ProductContentPurchaseSeccessAct activity;

	PurchaseSuccessNoopClickListener(ProductContentPurchaseSeccessAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
