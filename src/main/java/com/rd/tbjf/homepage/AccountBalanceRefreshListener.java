/*
 * Drives paging for the balance list. Pulling down restarts at page 1 and turns paging back on.
 * Pulling up requests the next page only while hasMore is set. Both call activity.loadData, and
 * AccountBalanceHandler handles the reply.
 */
package com.rd.tbjf.homepage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AccountBalanceRefreshListener
		implements
			PullToRefreshBase.OnRefreshListener2<ListView> {
	final MyAccountBalanceListActivity activity;

	AccountBalanceRefreshListener(MyAccountBalanceListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		refreshView.getLoadingLayoutProxy().setPullLabel("释放财运刷新");
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("财运刷新中...");
		refreshView.getLoadingLayoutProxy().setReleaseLabel("释放财运刷新");
		activity.page = 1;
		activity.hasMore = true;
		activity.loadData();
	}
	
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// The (false, true) proxy sets labels only on the bottom loading layout. When hasMore is
		// false the page is not advanced and no request is made.
		refreshView.getLoadingLayoutProxy(false, true).setPullLabel(
				"加载更多");
		refreshView.getLoadingLayoutProxy(false, true)
				.setRefreshingLabel("正在获取数据...");
		refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				"松开获取更多数据");
		if (activity.hasMore) {
			activity.page += 1;
			activity.loadData();
		}
	}
}
