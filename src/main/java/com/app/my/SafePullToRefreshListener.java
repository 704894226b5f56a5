/*
 * Handles both pull directions of the pull-to-refresh ScrollView in ManagementSafeAct. A downward
 * pull stamps the current date and time as the last-updated label, sets the indicator texts and
 * asks the activity to reload through refreshData. An upward pull only sets the indicator texts
 * and ends the refresh at once, so it loads nothing.
 */
package com.app.my;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SafePullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final ManagementSafeAct activity;

    SafePullToRefreshListener(ManagementSafeAct act) {
        this.activity = act;
    }

    // 下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        refreshView.getLoadingLayoutProxy().setPullLabel("");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新数据...");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新数据");
        // Unlike the upward pull, this path does not call onRefreshComplete itself, so the
        // refreshing state lasts until something else calls it.
        activity.refreshData();
    }

    // 上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        refreshView.getLoadingLayoutProxy().setPullLabel("");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据...");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开获取更多数据");
        // Ends the refresh immediately, so the pulled-up indicator snaps back without any data
        // being requested.
        activity.pullRefreshScrollView.onRefreshComplete();
    }
}
