/*
 * Click handler that dismisses the activity's dialog field without finishing the activity, so the
 * screen stays open.
 */
package com.rd.app;

import android.view.View;

class ShenGouSuccessDismissListener implements View.OnClickListener {

	final ShenGouSuccessAct activity;

	ShenGouSuccessDismissListener(ShenGouSuccessAct shenGouSuccessAct) {
		activity = shenGouSuccessAct;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
