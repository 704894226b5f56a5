/*
 * Opens ProductContentAct for the second entry of the activity's featuredItems, passing that
 * entry's product id under Constants.KEY_PRODUCT_ID; featuredItems must hold at least two items
 * when clicked.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class SecondFeaturedProductClickListener implements View.OnClickListener {
	final HomepageMessageHandler section;

	SecondFeaturedProductClickListener(HomepageMessageHandler section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(section.activity, ProductContentAct.class);
		intent.putExtra(Constants.KEY_PRODUCT_ID, section.activity.featuredItems.get(1)
				.get(Constants.KEY_PRODUCT_ID));

		section.activity.startActivity(intent);
	}
}
