/*
 * Click listener that finishes NewRealAct, doing the same as the back listener.
 */
package com.app.my;

import android.view.View;

class NewRealCloseListener implements View.OnClickListener {
	final NewRealAct activity;

	NewRealCloseListener(NewRealAct activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
