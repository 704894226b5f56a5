/*
 * Pull-to-refresh callbacks for MyTenderRecordListGaiAct. Each pull sets the loading texts, then
 * resets or advances one of the activity's page counters, chosen by isPagedTab, isProjectTab and
 * tabType. It then starts the matching load, which reads that counter.
 */
package com.app.my;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TenderRecordGaiRefreshListener implements
PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyTenderRecordListGaiAct activity;

    TenderRecordGaiRefreshListener(MyTenderRecordListGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {

		// The proxy covers both pull directions, so each callback rewrites all three labels before
		// it loads.
		refreshView.getLoadingLayoutProxy()
				.setPullLabel("释放财运刷新");
		refreshView.getLoadingLayoutProxy()
				.setRefreshingLabel("财运刷新中...");
		refreshView.getLoadingLayoutProxy()
				.setReleaseLabel("释放财运刷新");
		// isPagedTab picks tender paging. Only the visible list's page counter resets to 1, and no
		// list is cleared here.
		if (activity.isPagedTab) {
			if (activity.isProjectTab) {
				activity.tenderPage = 1;
			} else {
				// tabType "1" picks the repaid counter and any other value the pending counter; a
				// null tabType throws.
				if(activity.tabType.equals("1")){
                    activity.repaidPage = 1;

                } else {
                    activity.pendingPage = 1;
                }
			}
			// The counter is set before this call, so the load asks for page 1.
			activity.loadTenderPage();
		} else {
			// When paging is off, the project list reloads from page 1.
			activity.projectPage = 1;
			activity.loadProjectList();
		}
	}

	/**
	 * Pull-up advances the same counter that pull-down resets, then loads. For example,
	 * pendingPage 1 becomes 2.
	 */
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		refreshView.getLoadingLayoutProxy()
				.setPullLabel("加载更多");
		refreshView.getLoadingLayoutProxy()
				.setRefreshingLabel("正在获取数据...");
		refreshView.getLoadingLayoutProxy()
				.setReleaseLabel("松开获取更多数据");
		if (activity.isPagedTab) {
			if (activity.isProjectTab) {
				activity.tenderPage = activity.tenderPage + 1;
			} else {
				if(activity.tabType.equals("1")){
					activity.repaidPage++;
				} else {
					activity.pendingPage++;
				}
			}
			activity.loadTenderPage();
		} else {
			// For example, projectPage 3 becomes 4 before loadProjectList runs.
			activity.projectPage = activity.projectPage + 1;
    	   		activity.loadProjectList();
		}
    }
}
