/*
 * Intercepts every navigation in the WebView. A URL that decodes to an app command triggers a
 * native action in the hosting activity, and any other URL is loaded back into the same view. The
 * client keeps the activity so the command handlers can start a screen, show a share popup or
 * close it.
 */
package com.rd.app;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rd.tbjf.homepage.SharePopupWindow;
import com.rd.tbjf.http.bean.WebViewToAppBean;

class WebViewUrlClient extends WebViewClient {

    final WebBannerViewNeedAccesTokenActivity activity;

    WebViewUrlClient(WebBannerViewNeedAccesTokenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final WebViewToAppBean webViewToAppBean = WebViewToAppBean.decodeUrlToBean(url);
            if (webViewToAppBean.isQianToAppView()) {
                // Each action is compared with TextUtils.equals, so an app command whose action
                // matches none of the constants below does nothing at all.
                if (TextUtils.equals(webViewToAppBean.getAction(), WebViewToAppBean.ACTION_TO_NEW_WEBVIEW)) {

                    WebViewAct.start(activity, webViewToAppBean.getTitle(), webViewToAppBean.getUrl());


                } else if (TextUtils.equals(webViewToAppBean.getAction(), WebViewToAppBean.ACTION_TO_SHARE)) {

                    SharePopupWindow.show(activity, webViewToAppBean.getTitle(),webViewToAppBean.getLink(), "3", webViewToAppBean.getDesc(), webViewToAppBean.getImageUrl());

                } else if (TextUtils.equals(webViewToAppBean.getAction(), WebViewToAppBean.ACTION_TO_PROJECTDETAIL)) {
                    // The project-detail, bank and history actions all just close this activity,
                    // which returns to the screen below it in the back stack.
                    activity.finish();
                } else if (TextUtils.equals(webViewToAppBean.getAction(), WebViewToAppBean.ACTION_TO_MY_BANK)) {
                    activity.finish();
                } else if (TextUtils.equals(webViewToAppBean.getAction(), WebViewToAppBean.ACTION_TO_HISTORY)) {
                    activity.finish();
                }
            } else {// 默认是加载网页
                view.loadUrl(url);
            }
        // Returning true for every URL tells WebView the app handled it, so WebView never
        // navigates on its own; the plain-page branch relies on loadUrl instead.
        return true;
    }

}
