/*
 * Drives pull-to-refresh paging for the tender record list. Pulling down stamps the last-updated
 * time, sets the labels, resets the active mode's page to 1 and clears that mode's list before
 * loading. Pulling up sets the labels and moves the active mode's page forward by one before
 * loading. investMode decides whether the invest or the repayment counter and list are touched.
 */
package com.app.my;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TenderRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyTenderRecordListAct activity;

    TenderRecordRefreshListener(MyTenderRecordListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 设置最后刷新时间
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新数据...");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新数据");
        if (activity.investMode) {
            activity.investPage = 1;
            // Clearing the list means the reloaded first page replaces the old rows instead of
            // being added after them.
            activity.investList.clear();
        } else {
            activity.repaymentPage = 1;
            activity.repaymentList.clear();
        }

        activity.loadPage();
        // cachedList is emptied on every pull down, after loadPage has been called.
        activity.cachedList.clear();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.getLoadingLayoutProxy().setPullLabel("更多");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据...");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开获取更多数据");
        if (activity.investMode) {
            // Only the page counter moves here, and the list is left as it is; for example, page 1
            // becomes page 2 before loadPage runs.
            activity.investPage++;

        } else {
            activity.repaymentPage++;

        }
        activity.loadPage();
    }
}
