/*
 * Back-button handler for WebBannerViewNeedAccesTokenActivity: each click calls finish on that
 * activity and closes the screen.
 */
package com.rd.app;

import android.view.View;

class TokenWebBannerCloseListener implements View.OnClickListener {

    final WebBannerViewNeedAccesTokenActivity activity;

    TokenWebBannerCloseListener(WebBannerViewNeedAccesTokenActivity webBannerViewAct) {
        activity = webBannerViewAct;
    }

    public void onClick(View v) {
        // 返回按钮
        activity.finish();
    }
}
