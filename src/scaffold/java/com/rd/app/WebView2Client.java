// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.app;

import android.webkit.WebViewClient;

class WebView2Client extends WebViewClient {

	WebView2Client(WebViewAct2 webViewAct2) {
		throw new UnsupportedOperationException("not written yet");
	}
}
