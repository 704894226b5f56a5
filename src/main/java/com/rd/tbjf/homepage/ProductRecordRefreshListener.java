/*
 * Drives paging for the ProductRecordAct list: pulling down resets page to 1 and pulling up
 * advances it by one. Both directions set their loading labels before calling loadRecords.
 */
package com.rd.tbjf.homepage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProductRecordRefreshListener implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

	final ProductRecordAct activity;

	ProductRecordRefreshListener(ProductRecordAct activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		refreshView.getLoadingLayoutProxy().setPullLabel(
				"释放财运刷新");
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(
				"财运刷新中...");
		refreshView.getLoadingLayoutProxy().setReleaseLabel(
				"释放财运刷新");
		// Page goes back to 1 before loading; after pages 1, 2 and 3 have been loaded, a pull-down
		// calls loadRecords again with page 1.
		activity.page = 1;
		activity.loadRecords();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		refreshView.getLoadingLayoutProxy().setPullLabel(
				"加载更多");
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(
				"正在获取数据...");
		refreshView.getLoadingLayoutProxy().setReleaseLabel(
				"松开获取更多数据");
		// Each pull-up advances page by one, so from page 2 the next load uses page 3.
		activity.page = activity.page + 1;
		activity.loadRecords();
	}

}
