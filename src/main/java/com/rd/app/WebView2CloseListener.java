/*
 * Click handler that finishes the WebViewAct2 instance it holds whenever the bound view is
 * clicked.
 */
package com.rd.app;

import android.view.View;

class WebView2CloseListener implements View.OnClickListener {

    final WebViewAct2 activity;

    WebView2CloseListener(WebViewAct2 webViewAct2) {
        activity = webViewAct2;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
