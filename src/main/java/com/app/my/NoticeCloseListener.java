/*
 * Closes the notice dialog: it marks the notice read on the activity, then dismisses the dialog.
 */
package com.app.my;

import android.view.View;

class NoticeCloseListener implements View.OnClickListener {
	final UserInfoHandler handler;
	NoticeCloseListener(UserInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.markNoticeRead();
		handler.activity.dialog.dismiss();
	}
}
