/*
 * Advances HomepageAct's banner pager by one page and schedules itself again on bannerHandler.
 */
package com.rd.tbjf.homepage;

/**
 * 每 3 秒翻到下一张广告图: wraps from the last banner to the first, and posts itself again until
 * HomepageAct removes it.
 */
class HomepageBannerRunnable implements Runnable {
	final HomepageAct activity;

	HomepageBannerRunnable(HomepageAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.bannerViews.size() > 0) {
			// With 3 banners and page 2 showing, (2 + 1) % 3 = 0 goes back to the first banner.
			activity.bannerPager.setCurrentItem((activity.bannerPager.getCurrentItem() + 1) % activity.bannerViews.size());
		}
		activity.bannerHandler.postDelayed(this, 3000);
	}
}
