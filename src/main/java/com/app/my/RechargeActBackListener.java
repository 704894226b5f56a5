/*
 * Back-button click handler that closes the recharge screen by finishing its RechargeAct.
 */
package com.app.my;

import android.view.View;

class RechargeActBackListener implements View.OnClickListener {
  final RechargeAct activity;
  
  RechargeActBackListener(  RechargeAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.finish();
  }
}
