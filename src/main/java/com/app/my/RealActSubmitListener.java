/*
 * Requests an SMS verification code on click after storing the trimmed phone number on RealAct; an
 * empty number only sets a field error.
 */
package com.app.my;

import android.view.View;

class RealActSubmitListener implements View.OnClickListener {
  final RealAct activity;
  
  RealActSubmitListener(  RealAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    activity.phoneNumber=activity.phoneEdit.getText().toString().trim();
    if (activity.phoneNumber.equals("")) {
      activity.phoneEdit.setError("手机号码不能为空");
    }
 else {
      activity.sendVerifyCode();
    }
  }
}
