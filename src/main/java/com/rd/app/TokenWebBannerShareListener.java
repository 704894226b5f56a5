/*
 * Opens SharePopupWindow for the current banner page. It passes the title, image URL, type and
 * message, plus a web_url that carries the current account as a share parameter when one is set.
 */
package com.rd.app;

import android.content.Intent;
import android.view.View;

import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.homepage.SharePopupWindow;

class TokenWebBannerShareListener implements View.OnClickListener {

    final WebBannerViewNeedAccesTokenActivity activity;

    TokenWebBannerShareListener(WebBannerViewNeedAccesTokenActivity webBannerViewAct) {
        activity = webBannerViewAct;
    }

    public void onClick(View v) {

        Intent intent = new Intent(activity, SharePopupWindow.class);

        intent.putExtra("title", activity.title);

        intent.putExtra("imageUrl", activity.imageUrl);

        intent.putExtra("type", activity.type);

        intent.putExtra("message", activity.message);

        String separator = "";
        // Picks the joiner for an extra query parameter: "&" when "?" occurs after index 0, else
        // "?". For example, "a/p?id=5" becomes "a/p?id=5&share=ACC", while "a/p" becomes
        // "a/p?share=ACC".
        if (activity.webUrl.indexOf("?") > 0) {
            separator = "&";
        } else {
            separator = "?";
        }

        // The account is appended only when it is non-empty; "".equals on a null account returns
        // false, so the null check after it still runs without throwing.
        if (!"".equals(UserPrefs.getCurrentAccount())
                && UserPrefs.getCurrentAccount() != null) {
            intent.putExtra("web_url",
                    activity.webUrl + separator + "share=" + UserPrefs.getCurrentAccount());
        } else
            intent.putExtra("web_url", activity.webUrl);

        activity.startActivity(intent);
    }
}
