/*
 * Loads every URL the page navigates to inside the same WebView; returning true tells the WebView
 * the request has been handled.
 */
package com.rd.tbjf.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GuaranteePageWebClient extends WebViewClient {
	final ProductContentGuaranteeAct owner;

	GuaranteePageWebClient(ProductContentGuaranteeAct productContentBankAct) {
		this.owner = productContentBankAct;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
