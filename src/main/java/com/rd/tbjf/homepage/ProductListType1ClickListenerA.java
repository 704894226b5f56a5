/*
 * Opens ProductListAct with the productType extra set to the string "1", whichever view was
 * clicked and whatever the list data.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

class ProductListType1ClickListenerA implements View.OnClickListener {
	final HomepageMessageHandler section;

	ProductListType1ClickListenerA(HomepageMessageHandler section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(section.activity, ProductListAct.class);
		intent.putExtra("productType", "1");
		section.activity.startActivity(intent);
	}

}
