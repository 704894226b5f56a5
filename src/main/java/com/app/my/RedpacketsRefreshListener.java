/*
 * Connects pull gestures on the red packets list to paging. Pulling down resets the current tab's
 * page to 1, and pulling up advances it by one; both then call loadData. A listType of "1" selects
 * the red packet counter and any other value selects the award counter, so each tab keeps its own
 * page number independent of the other.
 */
package com.app.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RedpacketsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
	final RedpacketsAct activity;
	
	RedpacketsRefreshListener(RedpacketsAct activity){
		this.activity=activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			//下拉刷新业务
			refreshView.getLoadingLayoutProxy().setPullLabel("释放财运刷新");							//刚下拉时，显示的提示
			refreshView.getLoadingLayoutProxy().setRefreshingLabel("财运刷新中...");						//刷新时
			refreshView.getLoadingLayoutProxy().setReleaseLabel("释放财运刷新");							//下来达到一定距离时，显示的提示
			if (activity.listType.equals("1")) {
				activity.redpacketPage = 1;
			} else {
				activity.awardPage = 1;
			}
			activity.loadData();	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		//上拉加载更多业务
		refreshView.getLoadingLayoutProxy().setPullLabel("加载更多");							//刚上拉时，显示的提示
		refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据...");						//刷新时
		refreshView.getLoadingLayoutProxy().setReleaseLabel("松开获取更多数据");							//上拉达到一定距离时，显示的提示
		
			if (activity.listType.equals("1")) {
				activity.redpacketPage = activity.redpacketPage+1;
			} else {
				activity.awardPage = activity.awardPage+1;
			}
			activity.loadData();

	}

}
