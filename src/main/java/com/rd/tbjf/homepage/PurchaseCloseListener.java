/*
 * Finishes ProductContentPurchaseAct on click, with the same effect as PurchaseBackListener.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class PurchaseCloseListener implements View.OnClickListener {
	final ProductContentPurchaseAct owner;

	PurchaseCloseListener(ProductContentPurchaseAct productContentPurchaseAct) {
		this.owner = productContentPurchaseAct;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
}
