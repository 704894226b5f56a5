/*
 * Finishes RealAct when the view it is attached to is clicked.
 */
package com.app.my;

import android.view.View;

class RealBackListener implements View.OnClickListener {
	final RealAct activity;

	RealBackListener(RealAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
