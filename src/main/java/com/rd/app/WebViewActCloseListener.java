/*
 * Back-button handler for WebViewAct; each click finishes that activity.
 */
package com.rd.app;

import android.view.View;

class WebViewActCloseListener implements View.OnClickListener {

	final WebViewAct activity;

	WebViewActCloseListener(WebViewAct webViewAct) {
		activity = webViewAct;
	}

	public void onClick(View v) {
		// 返回按钮
		activity.finish();
	}
}
