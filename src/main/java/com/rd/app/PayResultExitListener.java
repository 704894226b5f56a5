/*
 * Handler for WebViewPayResultActivity's text exit button, which initActionBar hides; a click
 * finishes the activity.
 */
package com.rd.app;

import android.view.View;

class PayResultExitListener implements View.OnClickListener {

	final WebViewPayResultActivity activity;

	PayResultExitListener(WebViewPayResultActivity webViewAct) {
		activity = webViewAct;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
