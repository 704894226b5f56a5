/*
 * Close-button handler for WebViewPayResultActivity; each click finishes that activity.
 */
package com.rd.app;

import android.view.View;

class PayResultCloseListener implements View.OnClickListener {

	final WebViewPayResultActivity activity;

	PayResultCloseListener(WebViewPayResultActivity webViewAct) {
		activity = webViewAct;
	}

	public void onClick(View v) {
		// 返回按钮
		activity.finish();

	}
}
