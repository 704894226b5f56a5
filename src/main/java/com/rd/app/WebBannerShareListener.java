/*
 * Starts SharePopupWindow with WebBannerViewAct's title, type and message and a web_url extra.
 * Unlike the token variant, it sends no image URL.
 */
package com.rd.app;

import android.content.Intent;
import android.view.View;

import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.homepage.SharePopupWindow;

class WebBannerShareListener implements View.OnClickListener {

	final WebBannerViewAct activity;

	WebBannerShareListener(WebBannerViewAct webBannerViewAct) {
		activity = webBannerViewAct;
	}

	public void onClick(View v) {

		Intent intent = new Intent(activity, SharePopupWindow.class);

		intent.putExtra("title", activity.title);

		intent.putExtra("type", activity.type);

		intent.putExtra("message", activity.message);

		String separator = "";
		// If "?" occurs after index 0, the share parameter is joined with "&", otherwise with "?";
		// for example, "a/p?x=1" becomes "a/p?x=1&share=ACC".
		if (activity.webUrl.indexOf("?") > 0) {
			separator = "&";
		} else {
			separator = "?";
		}

		// When there is no non-empty current account, the page URL is sent unchanged.
		if (!"".equals(UserPrefs.getCurrentAccount())
				&& UserPrefs.getCurrentAccount() != null) {
			intent.putExtra("web_url",
					activity.webUrl + separator + "share="
							+ UserPrefs.getCurrentAccount());
		} else
			intent.putExtra("web_url", activity.webUrl);

		activity.startActivity(intent);
	}
}
