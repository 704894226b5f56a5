/*
 * Opens ProductContentAct for the second entry of the activity's promoItems, passing that entry's
 * product id under Constants.KEY_PRODUCT_ID; promoItems must hold at least two items.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class PromoProductClickListenerD implements View.OnClickListener {
	final HomepageMessageHandler section;

	PromoProductClickListenerD(HomepageMessageHandler section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(section.activity, ProductContentAct.class);
		intent.putExtra(Constants.KEY_PRODUCT_ID, section.activity.promoItems.get(1)
				.get(Constants.KEY_PRODUCT_ID));

		section.activity.startActivity(intent);
	}
}
