/*
 * Finishes the product detail activity when the back control is clicked.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ProductBackListener implements View.OnClickListener{
	final ProductContentAct activity;

	ProductBackListener(ProductContentAct activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();				
	}
}
