/*
 * Opens ProductMoreAct with productId and categoryId as extras; both are read at click time, so
 * categoryId is the value ProductDataHandler last stored.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class MoreClickListener implements View.OnClickListener {
	final ProductContentAct owner;

	MoreClickListener(ProductContentAct productContentAct) {
		this.owner = productContentAct;
	}

	@Override
	public void onClick(View v) {
		Intent intent_more = new Intent(owner,
				ProductMoreAct.class);
		intent_more.putExtra(Constants.PRODUCT_ID, owner.productId);
		intent_more.putExtra(Constants.CATEGORY_ID, owner.categoryId);
		owner.startActivity(intent_more);
	}

}
