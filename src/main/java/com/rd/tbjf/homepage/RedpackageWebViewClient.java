/*
 * Routes URLs requested in the RedpackageAndAwardActivity web view. Each URL is decoded into a
 * WebViewToAppBean. When the bean marks it as an in-app request, its action chooses the response:
 * open a WebViewAct with the bean's title and URL, show the share popup, or finish the activity
 * for the project detail, bank and history actions. Any other URL loads in the same web view, and
 * true is returned every time so the system never handles the link itself.
 */
package com.rd.tbjf.homepage;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rd.app.WebViewAct;
import com.rd.tbjf.http.bean.WebViewToAppBean;

class RedpackageWebViewClient extends WebViewClient {

    final RedpackageAndAwardActivity activity;

    RedpackageWebViewClient(RedpackageAndAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebViewToAppBean bean = WebViewToAppBean.decodeUrlToBean(url);
        if (bean.isQianToAppView()) {
            if (TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_NEW_WEBVIEW)) {
                // A new web view action with an empty URL is dropped without opening anything.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    WebViewAct.start(activity, bean.getTitle(),
                            bean.getUrl());
                }
            } else if (TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_SHARE)) {

                SharePopupWindow.show(activity, bean.getTitle(), bean.getLink(), "3",
                        bean.getDesc(), bean.getImageUrl());
            } else if (TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_PROJECTDETAIL)) {
                activity.finish();
            } else if (TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_MY_BANK)) {
                activity.finish();
            } else if (TextUtils.equals(bean.getAction(), WebViewToAppBean.ACTION_TO_HISTORY)) {
                // An in-app request whose action matches none of these branches is consumed and
                // does nothing.
                activity.finish();
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }


};
