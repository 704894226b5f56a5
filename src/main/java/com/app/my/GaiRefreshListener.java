/*
 * Drives pull-to-refresh on ManagementSafeGaiAct's scroll view. Each direction first sets the
 * three loading-label texts for itself, and pull-down then reloads through refreshData.
 */
package com.app.my;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GaiRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final ManagementSafeGaiAct activity;

    GaiRefreshListener(ManagementSafeGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Both directions write to the same proxy returned by getLoadingLayoutProxy, so the labels
        // must be set again on every pull, or they would keep the other direction's text.
        refreshView.getLoadingLayoutProxy().setPullLabel("释放财运刷新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("财运刷新中...");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("释放财运刷新");
        activity.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        refreshView.getLoadingLayoutProxy().setPullLabel("加载更多");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据...");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开获取更多数据");
        // Pull-up only ends the refresh; it does not call refreshData.
        activity.scrollLoader.onRefreshComplete();
    }
}
