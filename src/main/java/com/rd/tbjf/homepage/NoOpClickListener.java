/*
 * Click listener that keeps a reference to the purchase activity but does nothing when clicked, so
 * a view using it gets clicks with no effect.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

	final ProductContentPurchaseGaiAct activity;

	NoOpClickListener(ProductContentPurchaseGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
