/*
 * On any click, closes the ProductRecordAct it was built with by calling finish.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ProductRecordCloseClickListener implements View.OnClickListener {

	final ProductRecordAct activity;

	ProductRecordCloseClickListener(ProductRecordAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
