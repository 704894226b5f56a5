/*
 * Receives row clicks from the ProductRecordAct list and does nothing with them.
 */
package com.rd.tbjf.homepage;

import android.view.View;
import android.widget.AdapterView;

class ProductRecordItemClickListener implements AdapterView.OnItemClickListener {

	final ProductRecordAct activity;

	ProductRecordItemClickListener(ProductRecordAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
