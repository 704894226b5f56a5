/*
 * Moves the banner pager forward one page each time a message with what 1000 arrives, wrapping
 * from the last page back to the first.
 */
package com.rd.tbjf.homepage;

import android.os.Handler;

class HomePageBannerHandler extends Handler {

	final HomePageActivity activity;
	
	HomePageBannerHandler(HomePageActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(android.os.Message msg) {
		int what = msg.what;
		switch (what) {
		case 1000:
			int currentItem = activity.bannerPager.getCurrentItem();
			int nextItem = currentItem + 1;
			// With 3 pages, current item 2 gives next item 3, which is reset to 0.
			if (nextItem >= activity.bannerAdapter.getCount()) {
				nextItem = 0;
			}
			activity.bannerPager.setCurrentItem(nextItem);// 切换到下一张
			break;
		}
	};
};
