/*
 * Confirms leaving the lock screen by opening the login screen, closing the lock screen's dialog,
 * and then finishing the lock screen.
 */
package com.rd.tbjf.gustruelock;

import android.content.Intent;
import android.view.View;

import com.rd.tbjf.login.LoginGaiAct;

class ConfirmClickListener implements View.OnClickListener {
	final LockActivity activity;

	ConfirmClickListener(LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 前往登录界面
		Intent loginIntent = new Intent(activity, LoginGaiAct.class);
		activity.startActivity(loginIntent);
		// The dialog is dismissed before finish so its window does not outlive the activity.
		activity.dialog.dismiss();
		activity.finish();
	}
}
