/*
 * On any click, closes the ProductMoreAct it was built with by calling finish.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ProductMoreCloseClickListener implements View.OnClickListener {

	final ProductMoreAct activity;

	ProductMoreCloseClickListener(ProductMoreAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
