/*
 * Click handler that starts MyRechargeAct from the recharge screen, using RechargeAct as the
 * launching context and leaving it unfinished.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class RechargeToMyRechargeListener implements View.OnClickListener {
  final RechargeAct activity;
  
  RechargeToMyRechargeListener(  RechargeAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    Intent intent=new Intent(activity,MyRechargeAct.class);
    activity.startActivity(intent);
  }
}
