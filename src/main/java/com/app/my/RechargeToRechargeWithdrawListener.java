/*
 * Starts RechargeWithdrawAct from RechargeAct on click, then asks RechargeAct to close its menu
 * after the launch call.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class RechargeToRechargeWithdrawListener implements View.OnClickListener {
  final RechargeAct activity;
  
  RechargeToRechargeWithdrawListener(  RechargeAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    Intent intent=new Intent(activity,RechargeWithdrawAct.class);
    activity.startActivity(intent);
    activity.closeMenu();
  }
}
