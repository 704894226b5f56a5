/*
 * Drives paging of CrashRecordActivity's record list from pull-to-refresh gestures. Pulling down
 * resets the activity's shared pageIndex to 1 and pulling up advances it by one, and both then
 * call loadRecords.
 */
package com.rd.tbjf.homepage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CrashRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final CrashRecordActivity activity;

    CrashRecordRefreshListener(CrashRecordActivity crashrecordactivity)
    {
    	super();
    	activity = crashrecordactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        pulltorefreshbase.getLoadingLayoutProxy().setPullLabel("释放财运刷新");
        pulltorefreshbase.getLoadingLayoutProxy().setRefreshingLabel("财运刷新中...");
        pulltorefreshbase.getLoadingLayoutProxy().setReleaseLabel("释放财运刷新");
        // The page index is changed before loadRecords is called, so the reload starts from page
        // 1.
        activity.pageIndex = 1;
        activity.loadRecords();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // getLoadingLayoutProxy(false, true) relabels only the end (footer) layout, leaving the
        // header labels set by the pull-down path untouched.
        pulltorefreshbase.getLoadingLayoutProxy(false, true).setPullLabel("加载更多");
        pulltorefreshbase.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在获取数据...");
        pulltorefreshbase.getLoadingLayoutProxy(false, true).setReleaseLabel("松开获取更多数据");
        activity.pageIndex++;
        activity.loadRecords();
    }
}
