/*
 * Close-button handler for the record screen; a click simply finishes the RechargeWithdrawAct.
 */
package com.app.my;

import android.view.View;

class RechargeWithdrawCloseListener implements View.OnClickListener {
  final RechargeWithdrawAct activity;
  
  RechargeWithdrawCloseListener(  RechargeWithdrawAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.finish();
  }
}
