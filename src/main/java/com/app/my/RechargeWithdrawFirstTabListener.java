/*
 * Switches the record screen to the recharge tab: highlights it, sets recordType to "0", and shows
 * the held recharge records at once, or loads them when none are held yet.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class RechargeWithdrawFirstTabListener implements View.OnClickListener {
  final RechargeWithdrawAct activity;
  
  RechargeWithdrawFirstTabListener(  RechargeWithdrawAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.rechargeTab.setBackgroundResource(R.color.red);
    activity.withdrawTab.setBackgroundResource(R.color.white);
    activity.recordType="0";
    if ((activity.rechargeRecords.size() != 0 && activity.rechargeRecords != null)) {
      activity.adapter.setData(activity.rechargeRecords,activity.recordType);
    }
 else {
      activity.loadRecords();
    }
  }
}
