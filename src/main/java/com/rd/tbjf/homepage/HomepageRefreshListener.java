/*
 * Handles both pull directions of the homepage scroll view. Pulling down stamps the current date
 * and time as the last-updated label and sets the header prompts. It then empties the banner,
 * promo, featured and hot lists before asking the activity to refresh its data and reload banners.
 * Pulling up sets the footer prompts and asks moreLoader for more data.
 */
package com.rd.tbjf.homepage;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomepageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
		final HomepageAct activity;
		
	HomepageRefreshListener(HomepageAct activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// FORMAT_ABBREV_ALL shortens month and weekday names so the label stays compact.
		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新数据...");// 刷新时
		refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新数据");// 下来达到一定距离时，显示的提示
		
		activity.bannerItems.clear();
		activity.promoItems.clear();
		activity.featuredItems.clear();
		activity.hotItems.clear();

		activity.refreshData();
		activity.loadBanners();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		refreshView.getLoadingLayoutProxy().setPullLabel("更多");
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据...");
		refreshView.getLoadingLayoutProxy().setReleaseLabel("松开获取更多数据");
		activity.moreLoader.loadMore();
	}
};
