/*
 * Handles the forgot-pattern link by asking the lock screen to show its re-login confirmation
 * dialog.
 */
package com.rd.tbjf.gustruelock;

import android.view.View;

//遗忘密码事件监控事件
 class ForgetClickListener implements View.OnClickListener {
	
	final LockActivity activity;

	ForgetClickListener(LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showConfirmDialog("忘记密码,你需要重新登录");
	}
}
