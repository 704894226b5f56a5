/*
 * Drives paging of the record list from pull gestures, acting on whichever record type is current.
 * A pull-down resets that type's page to 1, clears its held records and reloads, so the list is
 * rebuilt from the first page. A pull-up increments the page and loads, so the next page is
 * appended to what is held.
 */
package com.app.my;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RechargeWithdrawRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final RechargeWithdrawAct activity;
  
  RechargeWithdrawRefreshListener(  RechargeWithdrawAct activity){
    this.activity=activity;
  }
  @Override public void onPullDownToRefresh(  PullToRefreshBase<ListView> refreshView){
    // The last-updated label is the current date and time in abbreviated form, taken at the moment
    // of the pull.
    String label=DateUtils.formatDateTime(activity.getApplicationContext(),System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
    refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新数据...");
    refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新数据");
    if (activity.recordType.equals("0")) {
      activity.rechargePage=1;
      activity.rechargeRecords.clear();
      activity.loadRecords();
    }
 else {
      activity.withdrawPage=1;
      activity.withdrawRecords.clear();
      activity.loadRecords();
    }
  }
  @Override public void onPullUpToRefresh(  PullToRefreshBase<ListView> refreshView){
    refreshView.getLoadingLayoutProxy().setPullLabel("更多");
    refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在获取数据...");
    refreshView.getLoadingLayoutProxy().setReleaseLabel("松开获取更多数据");
    if (activity.recordType.equals("0")) {
      activity.rechargePage++;
      activity.loadRecords();
    }
 else {
      activity.withdrawPage++;
      activity.loadRecords();
    }
  }
}
