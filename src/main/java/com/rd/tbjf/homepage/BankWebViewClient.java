/*
 * Keeps navigation inside the WebView: each requested URL loads into the same view, and returning
 * true marks the request as handled.
 */
package com.rd.tbjf.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BankWebViewClient extends WebViewClient {
	final ProductContentBankAct owner;

	BankWebViewClient(ProductContentBankAct productContentBankAct) {
		this.owner = productContentBankAct;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
