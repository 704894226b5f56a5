/*
 * Both directions relabel the loading layout and change the activity's shared pageNum before
 * calling loadProducts; pulling down also stamps the current time as the last-updated label and
 * empties productList.
 */
package com.rd.tbjf.homepage;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Refresh callbacks for the product list: pulling down reloads page 1, pulling up loads the next.
 */
class ProductListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{

	final ProductListAct activity;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // The last-updated text is the current time formatted by DateUtils with the given flags.
        String updatedLabel = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), 524305);
        pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(updatedLabel);
        pulltorefreshbase.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        pulltorefreshbase.getLoadingLayoutProxy().setRefreshingLabel("正在刷新数据...");
        pulltorefreshbase.getLoadingLayoutProxy().setReleaseLabel("松开刷新数据");
        activity.pageNum = 1;
        activity.loadProducts();
        activity.productList.clear();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // getLoadingLayoutProxy() with no arguments covers both header and footer, so these labels
        // also replace the pull-down labels.
        pulltorefreshbase.getLoadingLayoutProxy().setPullLabel("更多");
        pulltorefreshbase.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据...");
        pulltorefreshbase.getLoadingLayoutProxy().setReleaseLabel("松开获取更多数据");
        activity.pageNum++;
        activity.loadProducts();
    }

    ProductListRefreshListener(ProductListAct productlistact)
    {
    	super();
    	activity = productlistact;
    }
}
