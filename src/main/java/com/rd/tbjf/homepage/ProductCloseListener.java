/*
 * Closes the product detail screen on click by finishing the activity, just as the back listener
 * does.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ProductCloseListener implements View.OnClickListener {
	
	final ProductContentAct activity;

	ProductCloseListener(ProductContentAct activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
