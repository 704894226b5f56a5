/*
 * Web view client for WebViewAct that intercepts each link load. URLs that WebViewToAppBean
 * decodes as app actions open another WebViewAct, show the share popup, or finish this activity;
 * any other URL is loaded in place.
 */
package com.rd.app;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rd.tbjf.homepage.SharePopupWindow;
import com.rd.tbjf.http.bean.WebViewToAppBean;

class WebViewActClient extends WebViewClient {

	final WebViewAct activity;

	WebViewActClient(WebViewAct webViewAct) {
		activity = webViewAct;
	}

	// 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		WebViewToAppBean bean = WebViewToAppBean.decodeUrlToBean(url);
		if (bean
				.isQianToAppView()) {
			if (TextUtils.equals(
					bean.getAction(),
					WebViewToAppBean.ACTION_TO_NEW_WEBVIEW)) {
				// The new-webview action launches WebViewAct with the title and URL taken from the
				// decoded bean.
				WebViewAct.start(activity, bean.getTitle(),
						bean.getUrl());
			} else if (TextUtils.equals(
					bean.getAction(),
					WebViewToAppBean.ACTION_TO_SHARE)) {
				SharePopupWindow.show(activity,
						bean.getTitle(), bean.getLink(), "3",
						bean.getDesc(), bean.getImageUrl());
			} else if (TextUtils
					.equals(bean.getAction(),
							WebViewToAppBean.ACTION_TO_PROJECTDETAIL)) {
				// The project-detail, my-bank, history and get-bank actions all close the current
				// screen; get-bank is handled here but not in the pay-result client.
				activity.finish();
			} else if (TextUtils.equals(
					bean.getAction(),
					WebViewToAppBean.ACTION_TO_MY_BANK)) {
				activity.finish();
			} else if (TextUtils.equals(
					bean.getAction(),
					WebViewToAppBean.ACTION_TO_HISTORY)) {
				activity.finish();
			} else if (TextUtils.equals(
					bean.getAction(),
					WebViewToAppBean.ACTION_TO_GET_BANK)) {
				activity.finish();
			}

		} else {
			view.loadUrl(url);
		}
		// Always returns true, so the WebView never navigates by itself and unmatched app actions
		// are dropped silently.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
