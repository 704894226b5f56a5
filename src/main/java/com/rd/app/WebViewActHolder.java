/*
 * Keeps a private reference to the WebViewAct given at construction.
 */
package com.rd.app;

public class WebViewActHolder {

	private WebViewAct activity;

	public WebViewActHolder(WebViewAct activity) {
		this.activity = activity;
	}

}
