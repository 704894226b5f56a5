/*
 * Back-button handler for WebBannerViewAct; every click finishes that activity.
 */
package com.rd.app;

import android.view.View;

class WebBannerCloseListener implements View.OnClickListener {

	final WebBannerViewAct activity;

	WebBannerCloseListener(WebBannerViewAct webBannerViewAct) {
		activity = webBannerViewAct;
	}

	public void onClick(View v) {
		// 返回按钮
		activity.finish();
	}
}
