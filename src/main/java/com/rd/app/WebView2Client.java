/*
 * Adds nothing to WebBannerClient; its constructor only narrows the accepted activity to
 * WebViewAct2.
 */
package com.rd.app;

/**
 * WebViewAct2 routes its page's URLs as the banner screen does.
 */
class WebView2Client extends WebBannerClient {

	WebView2Client(WebViewAct2 activity) {
		super(activity);
	}
}
