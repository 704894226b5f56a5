/*
 * Web view client for ProductMoreAct pages. It turns JavaScript on both when a page starts and
 * when it finishes. After each finished page, it asks the activity to inject its image click
 * script. URL loading and error handling keep the default WebViewClient behaviour.
 */
package com.rd.tbjf.homepage;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductMoreWebPageClient extends WebViewClient {

	final ProductMoreAct activity;

	ProductMoreWebPageClient(ProductMoreAct activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// JavaScript is switched on before injectImageClickScript runs, so the page can execute
		// the injected script.
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageFinished(view, url);
		activity.injectImageClickScript();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

}
