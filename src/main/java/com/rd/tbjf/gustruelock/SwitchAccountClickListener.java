/*
 * Handles the switch-account link by showing the lock screen's confirmation dialog; confirming it
 * leads to the login screen.
 */
package com.rd.tbjf.gustruelock;

import android.view.View;

//切换账号事件监控事件
 class SwitchAccountClickListener implements View.OnClickListener {
	final LockActivity activity;

	SwitchAccountClickListener(LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showConfirmDialog("切换账号,你需要重新登录");
	}
}
