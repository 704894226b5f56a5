/*
 * Closes the confirmation dialog held by the lock screen when its cancel button is tapped.
 */
package com.rd.tbjf.gustruelock;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final LockActivity activity;

	CancelClickListener(LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
