/*
 * Back button of the red-packet picker; finishes the activity.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class RedpacketBackClickListener implements android.view.View.OnClickListener {
	final ProductContentRedpacketAct activity;

	RedpacketBackClickListener(ProductContentRedpacketAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
