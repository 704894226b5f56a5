/*
 * Counts down on RealAct's code button, showing the remaining whole seconds and keeping the button
 * unclickable on each tick, then restores its text and makes it clickable when finished.
 */
package com.app.my;

import android.os.CountDownTimer;

import com.rd.app.R;

class SmsCountDownTimer extends CountDownTimer {
  final com.app.my.RealAct activity;
  
  public SmsCountDownTimer(  com.app.my.RealAct activity,  long millisInFuture,  long countDownInterval){
    super(millisInFuture,countDownInterval);
    this.activity=activity;
  }
  @Override public void onFinish(){
    activity.codeButton.setText(R.string.reg_btn_submit);
    activity.codeButton.setClickable(true);
  }
  @Override public void onTick(  long millisUntilFinished){
    // Integer division truncates, so 59,500 ms left shows 59.
    activity.codeButton.setText(millisUntilFinished / 1000 + "秒");
    activity.codeButton.setClickable(false);
  }
}
