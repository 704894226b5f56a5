/*
 * Opens ProductContentAct for the first entry of the activity's promoItems, passing both its
 * product id and its product category under the matching Constants keys; promoItems must be
 * non-empty when clicked.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class PromoProductClickListenerA implements View.OnClickListener {
	final HomepageMessageHandler section;

	PromoProductClickListenerA(HomepageMessageHandler section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(section.activity, ProductContentAct.class);
		intent.putExtra(Constants.KEY_PRODUCT_ID, section.activity.promoItems.get(0)
				.get(Constants.KEY_PRODUCT_ID));
		intent.putExtra(Constants.KEY_PRODUCT_CATEGORY, section.activity.promoItems.get(0)
				.get(Constants.KEY_PRODUCT_CATEGORY));
		section.activity.startActivity(intent);
	}
}
