/*
 * Drives paging for the notice list. Pulling down resets page to 1 to reload the newest notices.
 * Pulling up increments page, for example from 2 to 3, to fetch more. Each direction first sets
 * its own loading labels, and both change the activity's page before requestNotices runs, which
 * reads it.
 */
package com.rd.tbjf.more;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AnnouncementRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
	final MoreAnnouncementAct activity;

	AnnouncementRefreshListener(MoreAnnouncementAct act) {
		this.activity = act;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		//下拉刷新, 刷新最新的数据
	    refreshView.getLoadingLayoutProxy().setPullLabel("释放财运刷新");
	    refreshView.getLoadingLayoutProxy().setRefreshingLabel("财运刷新中...");
	    refreshView.getLoadingLayoutProxy().setReleaseLabel("释放财运刷新");
	    // Reset before requesting, so a refresh always starts from the first page.
	    activity.page = 1;
	    activity.requestNotices();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		//上拉刷新, 刷新更多的数据
		refreshView.getLoadingLayoutProxy().setPullLabel("更多");
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据...");
		refreshView.getLoadingLayoutProxy().setReleaseLabel("松开获取更多数据");
		activity.page ++;
		activity.requestNotices();
	}
}
