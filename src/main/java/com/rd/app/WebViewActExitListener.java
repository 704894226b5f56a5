/*
 * Click handler that finishes the WebViewAct passed to its constructor.
 */
package com.rd.app;

import android.view.View;

class WebViewActExitListener implements View.OnClickListener {

	final WebViewAct activity;

	WebViewActExitListener(WebViewAct webViewAct) {
		activity = webViewAct;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
