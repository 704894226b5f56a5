/*
 * Back-button handler that ends the record screen by finishing the RechargeWithdrawAct it holds.
 */
package com.app.my;

import android.view.View;

class RechargeWithdrawBackListener implements View.OnClickListener {
  final RechargeWithdrawAct activity;
  
  RechargeWithdrawBackListener(  RechargeWithdrawAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.finish();
  }
}
