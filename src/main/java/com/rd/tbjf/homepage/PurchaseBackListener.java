/*
 * Finishes ProductContentPurchaseAct when the view carrying this listener is clicked.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class PurchaseBackListener implements View.OnClickListener {
	final ProductContentPurchaseAct owner;

	PurchaseBackListener(ProductContentPurchaseAct productContentPurchaseAct) {
		this.owner = productContentPurchaseAct;
	}

	@Override
	public void onClick(View arg0) {
		owner.finish();
	}
	
}
