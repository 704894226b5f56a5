// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.app;

import android.webkit.WebViewClient;

class WebBannerClient extends WebViewClient {

	WebBannerClient(WebBannerViewAct webBannerViewAct) {
		throw new UnsupportedOperationException("not written yet");
	}
}
