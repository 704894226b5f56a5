/*
 * Turns the banner-list answer into rows for a BannerHost, and passes on only successful answers.
 */
package com.rd.tbjf.homepage;

import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The banner list's answer (ListFetchTask): a successful one goes to the home screen that asked.
 */
class BannerListHandler extends Handler {
	final BannerHost host;

	BannerListHandler(BannerHost host) {
		this.host = host;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// The rows are the first element of the parcelable list under LIST_LOAD_RESULT.
		List<Map<String, String>> rows = (List<Map<String, String>>) msg.getData()
				.getParcelableArrayList(Constants.LIST_LOAD_RESULT).get(0);
		// Only the first row's resultCode is checked; any other code drops the answer, so the
		// banners already shown stay.
		if ("1".equals(rows.get(0).get("resultCode"))) {
			// an empty list comes as one row holding only the status: no banner
			host.showBanners(rows.get(0).containsKey(Constants.KEY_BANNER_URL) ? rows
					: new ArrayList<Map<String, String>>());
		}
	}
}
