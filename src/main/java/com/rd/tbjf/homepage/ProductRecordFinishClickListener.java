/*
 * On any click, finishes the ProductRecordAct it holds, the same as
 * ProductRecordCloseClickListener.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class ProductRecordFinishClickListener implements View.OnClickListener {

	final ProductRecordAct activity;

	ProductRecordFinishClickListener(ProductRecordAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
