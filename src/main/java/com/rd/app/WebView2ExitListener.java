/*
 * Click handler that calls finish on the WebViewAct2 passed to its constructor, once per click.
 */
package com.rd.app;

import android.view.View;

class WebView2ExitListener implements View.OnClickListener {

    final WebViewAct2 activity;

    WebView2ExitListener(WebViewAct2 webViewAct2) {
        activity = webViewAct2;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
