/*
 * Opens ProductRecordAct with productId as its only extra, read from ProductContentAct at click
 * time.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class RecordClickListener implements View.OnClickListener {
	final ProductContentAct owner;

	RecordClickListener(ProductContentAct productContentAct) {
		this.owner = productContentAct;
	}

	@Override
	public void onClick(View v) {
		Intent intent_invest = new Intent(owner,
				ProductRecordAct.class);
		intent_invest.putExtra(Constants.PRODUCT_ID, owner.productId);
		owner.startActivity(intent_invest);

	}

}
