/*
 * Click handler that finishes the ShenGouSuccessAct given at construction each time it is clicked.
 */
package com.rd.app;

import android.view.View;

class ShenGouSuccessCloseListener implements View.OnClickListener {

	final ShenGouSuccessAct activity;

	ShenGouSuccessCloseListener(ShenGouSuccessAct shenGouSuccessAct) {
		activity = shenGouSuccessAct;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
