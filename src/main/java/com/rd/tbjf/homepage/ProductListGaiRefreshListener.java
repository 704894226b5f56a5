/*
 * Handles both pull gestures for ProductListGaiAct. Each one sets its loading labels, moves page,
 * and calls loadData.
 */
package com.rd.tbjf.homepage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProductListGaiRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ProductListGaiAct activity;

    ProductListGaiRefreshListener(ProductListGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The proxy with no arguments covers both header and footer. These labels therefore land
        // on both, until a pull-up rewrites the footer.
        refreshView.getLoadingLayoutProxy().setPullLabel("释放财运刷新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("财运刷新中...");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("释放财运刷新");
        // A pull-down restarts from page 1. loadData reads page, so it must be set before the
        // call.
        activity.page = 1;
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The arguments (false, true) pick only the footer, so the header keeps the labels set by
        // pull-down.
        refreshView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多");
        refreshView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在获取数据...");
        refreshView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开获取更多数据");
        // A pull-up advances the page before loading, so each pull asks for the next page.
        activity.page = activity.page + 1;
        activity.loadData();
    }
}
