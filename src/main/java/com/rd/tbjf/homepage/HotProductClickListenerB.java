/*
 * Opens ProductContentAct for the first entry of the activity's hotItems, passing that entry's
 * product id under Constants.KEY_PRODUCT_ID; hotItems must be non-empty when clicked.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class HotProductClickListenerB implements View.OnClickListener {
	final HomepageMessageHandler section;

	HotProductClickListenerB(HomepageMessageHandler section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(section.activity, ProductContentAct.class);
		intent.putExtra(Constants.KEY_PRODUCT_ID, section.activity.hotItems.get(0).get(
				Constants.KEY_PRODUCT_ID));
		section.activity.startActivity(intent);
	}
}
