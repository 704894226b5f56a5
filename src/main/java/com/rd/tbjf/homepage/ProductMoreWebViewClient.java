/*
 * Keeps every link inside the same web view: the URL is loaded there directly, and true is
 * returned so the system does not open it elsewhere.
 */
package com.rd.tbjf.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductMoreWebViewClient extends WebViewClient {

	final ProductMoreAct activity;

	ProductMoreWebViewClient(ProductMoreAct activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		view.loadUrl(url);
		return true;
	}
};
