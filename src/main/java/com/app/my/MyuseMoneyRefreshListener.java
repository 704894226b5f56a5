/*
 * Drives paging of MyuseMoneyAct's pull-to-refresh list through the activity's currentPage and
 * items. Pulling down stamps the current date and time as the last-updated label, resets to page 1
 * and empties the list. Pulling up moves on one page. Both then call loadData.
 */
package com.app.my;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyuseMoneyRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final MyuseMoneyAct activity;

	MyuseMoneyRefreshListener(MyuseMoneyAct activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		// FORMAT_ABBREV_ALL gives a short date and time form for the last-updated label.
		String label = DateUtils.formatDateTime(this.activity
				.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
				label);
		refreshView.getLoadingLayoutProxy().setPullLabel("释放财运刷新");
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(
				"财运刷新中...");
		refreshView.getLoadingLayoutProxy().setReleaseLabel("释放财运刷新");
		// Resetting the page and the items together starts the list over from page 1.
		this.activity.currentPage = 1;
		this.activity.items.clear();
		this.activity.loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		refreshView.getLoadingLayoutProxy().setPullLabel("更多");
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(
				"正在获取数据...");
		refreshView.getLoadingLayoutProxy().setReleaseLabel(
				"松开获取更多数据");
		// If the load comes back as "unusual", MyuseMoneyHandler steps currentPage back again
		// while it is above 1.
		this.activity.currentPage += 1;
		this.activity.loadData();
	}
}
