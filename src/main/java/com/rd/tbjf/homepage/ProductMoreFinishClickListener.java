/*
 * On any click, finishes the ProductMoreAct it holds, the same as ProductMoreCloseClickListener.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ProductMoreFinishClickListener implements View.OnClickListener {

	final ProductMoreAct activity;

	ProductMoreFinishClickListener(ProductMoreAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
