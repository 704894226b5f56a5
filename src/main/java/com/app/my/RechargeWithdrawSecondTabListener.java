/*
 * Switches the record screen to the withdraw tab: highlights it, sets recordType to "1", and shows
 * the held withdraw records at once, or calls loadRecords when none are held.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class RechargeWithdrawSecondTabListener implements View.OnClickListener {
  final RechargeWithdrawAct activity;
  
  RechargeWithdrawSecondTabListener(  RechargeWithdrawAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.rechargeTab.setBackgroundResource(R.color.white);
    activity.withdrawTab.setBackgroundResource(R.color.red);
    activity.recordType="1";
    if ((activity.withdrawRecords.size() != 0 && activity.withdrawRecords != null)) {
      activity.adapter.setData(activity.withdrawRecords,activity.recordType);
    }
 else {
      activity.loadRecords();
    }
  }
}
