/*
 * Opens ProductListAct with the productType extra set to the string "2", whichever view was
 * clicked and whatever the list data.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

class ProductListType2ClickListenerD implements View.OnClickListener {
	final HomepageMessageHandler section;

	ProductListType2ClickListenerD(HomepageMessageHandler section) {
		this.section = section;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(section.activity, ProductListAct.class);
		intent.putExtra("productType", "2");
		section.activity.startActivity(intent);
	}

}
