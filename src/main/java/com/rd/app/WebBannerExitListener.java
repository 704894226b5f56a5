/*
 * Click handler that calls finish on the WebBannerViewAct passed to its constructor.
 */
package com.rd.app;

import android.view.View;

class WebBannerExitListener implements View.OnClickListener {

	final WebBannerViewAct activity;

	WebBannerExitListener(WebBannerViewAct webBannerViewAct) {
		activity = webBannerViewAct;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
