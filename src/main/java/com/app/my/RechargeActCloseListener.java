/*
 * Close-button handler that finishes the RechargeAct passed in, leaving the recharge screen.
 */
package com.app.my;

import android.view.View;

class RechargeActCloseListener implements View.OnClickListener {
  final RechargeAct activity;
  
  RechargeActCloseListener(  RechargeAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.finish();
  }
}
