/*
 * Receives recharge or withdraw record pages posted to the record screen and merges them into the
 * activity's lists. Each result is the first element of its bundle list, and that element is
 * itself a list of string maps whose first map carries resultCode or errorCode. On success the
 * page is appended and the adapter is rebound to the matching list with the current record type.
 * After both branches, the pull-to-refresh view is told the refresh is complete.
 */
package com.app.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

class RechargeWithdrawDataHandler extends Handler {
  final RechargeWithdrawAct activity;
  
  RechargeWithdrawDataHandler(  RechargeWithdrawAct activity){
    this.activity=activity;
  }
  @Override public void handleMessage(  Message msg){
    Bundle data=msg.getData();
    ArrayList myRecharge=data.getParcelableArrayList(Constants.RECHARGE_RESULT);
    ArrayList myWithdraw=data.getParcelableArrayList(Constants.WITHDRAW_RESULT);
    // The dialog may be absent or already closed, so it is dismissed only while it is showing.
    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
      activity.progressDialog.dismiss();
    }
    if (myRecharge != null) {
      activity.resultList=(List)myRecharge.get(0);
      if (activity.resultList.size() == 0) {
        activity.showToast("没有数据获取");
      }
 else       if (activity.resultList.get(0).get("resultCode").equals("1")) {
        activity.appendRecords(activity.resultList);
        activity.adapter.setData(activity.rechargeRecords,activity.recordType);
      }
 else       if (activity.resultList.get(0).get("errorCode").equals("no")) {
        activity.showToast("没有数据获取");
        activity.adapter.setData(activity.rechargeRecords,activity.recordType);
      }
 else {
        activity.showToast(ErrorMessages.getMessage(activity.resultList.get(0).get("errorCode")));
      }
    }
    if (myWithdraw != null) {
      activity.resultList=(List)myWithdraw.get(0);
      if (activity.resultList.get(0).get("resultCode").equals("1")) {
        activity.appendRecords(activity.resultList);
        activity.adapter.setData(activity.withdrawRecords,activity.recordType);
      }
 else       if (activity.resultList.get(0).get("errorCode").equals("no")) {
        activity.showToast("没有数据获取");
        activity.adapter.setData(activity.withdrawRecords,activity.recordType);
      }
 else {
        activity.showToast(ErrorMessages.getMessage(activity.resultList.get(0).get("errorCode")));
      }
    }
    activity.refreshListView.onRefreshComplete();
    super.handleMessage(msg);
  }
}
