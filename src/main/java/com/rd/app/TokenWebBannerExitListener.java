/*
 * Click handler that finishes WebBannerViewNeedAccesTokenActivity, doing exactly what the close
 * listener for that activity does.
 */
package com.rd.app;

import android.view.View;

class TokenWebBannerExitListener implements View.OnClickListener {

    final WebBannerViewNeedAccesTokenActivity activity;

    TokenWebBannerExitListener(WebBannerViewNeedAccesTokenActivity webBannerViewAct) {
        activity = webBannerViewAct;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
