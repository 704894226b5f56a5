/*
 * Holds the MoreActiveAct passed in and finishes it on any click, whichever view was clicked.
 */
package com.rd.tbjf.more;

import android.view.View;

class MoreActiveBackListener implements View.OnClickListener {
	final MoreActiveAct activity;

	MoreActiveBackListener(MoreActiveAct activity) {
		// Closes the campaigns screen and returns to the screen that opened it.
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
