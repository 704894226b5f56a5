/*
 * Click handler that launches MyWithdrawAct with RechargeAct as context, without finishing or
 * changing the recharge screen.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class RechargeToWithdrawListener implements View.OnClickListener {
  final RechargeAct activity;
  
  RechargeToWithdrawListener(  RechargeAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    Intent intent=new Intent(activity,MyWithdrawAct.class);
    activity.startActivity(intent);
  }
}
