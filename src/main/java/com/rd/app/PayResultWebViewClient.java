/*
 * Intercepts every link load in the pay-result web view and decodes it with WebViewToAppBean. URLs
 * the bean marks as app actions open a new WebViewAct, show the share popup, or close the
 * activity. All other URLs load in the same web view.
 */
package com.rd.app;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rd.tbjf.homepage.SharePopupWindow;
import com.rd.tbjf.http.bean.WebViewToAppBean;

class PayResultWebViewClient extends WebViewClient {

	final WebViewPayResultActivity activity;

	PayResultWebViewClient(WebViewPayResultActivity webViewAct) {
		activity = webViewAct;
	}

	// 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// Logs each intercepted URL at error level before it is decoded.
		Log.e("web url", "web 和原生交互 = " + url);

		{

			WebViewToAppBean bean = WebViewToAppBean.decodeUrlToBean(url);

			// An app action that matches none of the constants below is consumed with no effect.
			if (bean
					.isQianToAppView()) {
				if (TextUtils.equals(
						bean.getAction(),
						WebViewToAppBean.ACTION_TO_NEW_WEBVIEW)) {
					WebViewAct.start(activity, bean.getTitle(),
							bean.getUrl());
				} else if (TextUtils.equals(
						bean.getAction(),
						WebViewToAppBean.ACTION_TO_SHARE)) {
					SharePopupWindow.show(activity,
							bean.getTitle(),
							bean.getLink(), "3",
							bean.getDesc(),
							bean.getImageUrl());
				} else if (TextUtils
						.equals(bean.getAction(),
								WebViewToAppBean.ACTION_TO_PROJECTDETAIL)) {
					// The project-detail, my-bank and history actions all just finish this
					// activity.
					activity.finish();
				} else if (TextUtils.equals(
						bean.getAction(),
						WebViewToAppBean.ACTION_TO_MY_BANK)) {
					activity.finish();
				} else if (TextUtils.equals(
						bean.getAction(),
						WebViewToAppBean.ACTION_TO_HISTORY)) {
					activity.finish();
				}
			} else {
				view.loadUrl(url);
			}

		}
		// Returning true tells WebView the app has handled the URL, so the default navigation
		// never runs; plain URLs still load through the explicit loadUrl above.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
