/*
 * Opens the share popup over the product activity on click, passing the fixed arguments true, "1"
 * and an empty string.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ProductShareListener implements View.OnClickListener {
	
	final ProductContentAct activity;

	ProductShareListener(ProductContentAct activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SharePopupWindow.show(activity, true, "1", "");
	}
}
