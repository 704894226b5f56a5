/*
 * Every URL is first decoded into a WebViewToAppBean. If the bean marks it as an app command, its
 * action chooses between opening a WebViewAct, showing the share popup and finishing the activity;
 * any other action is ignored. Plain URLs are loaded into the same WebView by hand.
 */
package com.rd.app;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rd.tbjf.homepage.SharePopupWindow;
import com.rd.tbjf.http.bean.WebViewToAppBean;

/**
 * Routes the page's URLs for WebBannerViewAct and WebViewAct2: app commands open a new web page,
 * the share window or close this screen; every other URL loads in the same view.
 */
class WebBannerClient extends WebViewClient {

	final Activity activity;

	WebBannerClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		WebViewToAppBean bean = WebViewToAppBean.decodeUrlToBean(url);
		if (bean.isQianToAppView()) {
			if (TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_NEW_WEBVIEW)) {
				WebViewAct.start(activity, bean.getTitle(), bean.getUrl());
			} else if (TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_SHARE)) {
				SharePopupWindow.show(activity, bean.getTitle(), bean.getLink(), "3", bean.getDesc(), bean.getImageUrl());
			} else if (TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_PROJECTDETAIL)
					|| TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_MY_BANK)
					|| TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_HISTORY)) {
				activity.finish();
			}
		} else {
			view.loadUrl(url);
		}
		// Always true, so the WebView never loads a URL on its own, and an app command is never
		// fetched as a page.
		return true;
	}
}
