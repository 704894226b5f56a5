/*
 * Click listener that closes the purchase screen by finishing the activity it was given.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final ProductContentPurchaseGaiAct activity;

	CloseClickListener(ProductContentPurchaseGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
