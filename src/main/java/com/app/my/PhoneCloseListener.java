/*
 * Click listener that finishes PhoneAct, doing the same as the back listener.
 */
package com.app.my;

import android.view.View;

class PhoneCloseListener implements View.OnClickListener {
	final PhoneAct activity;

	PhoneCloseListener(PhoneAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
