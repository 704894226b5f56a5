/*
 * Validates the real-name form on click and asks the activity to submit it once every required
 * field is filled. The name is URL-encoded and the ID number is trimmed, and both are stored in
 * fields on the activity. If either is empty, an error is set on its own field and nothing is
 * submitted. When the phone binding state is "0", the phone, code and password fields are read and
 * checked in that order, and the method returns at the first empty one.
 */
package com.app.my;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class RealActRegisterListener implements View.OnClickListener {
  final RealAct activity;
  
  RealActRegisterListener(  RealAct activity){
    this.activity=activity;
  }
  @Override public void onClick(  View v){
    try {
      // If encoding fails, the exception is only printed, so realName keeps whatever value it held
      // before.
      activity.realName=URLEncoder.encode(activity.nameEdit.getText().toString().trim(),"UTF-8");
    }
 catch (    UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    activity.idCardNumber=activity.idCardEdit.getText().toString().trim();
    if (activity.realName.equals("") || activity.realName == null) {
      activity.nameEdit.setError("你的姓名不能为空");
    }
 else {
      if (activity.idCardNumber.equals("") || activity.idCardNumber == null) {
        activity.idCardEdit.setError("你的身份证不能为空");
      }
 else {
        // "0": phone number, verification code and login password are required as well
        if (activity.phoneBindState.equals("0")) {
          activity.phoneNumber=activity.phoneEdit.getText().toString().trim();
          activity.verifyCode=activity.codeEdit.getText().toString().trim();
          activity.password=activity.passwordEdit.getText().toString().trim();
          if (activity.phoneNumber.equals("")) {
            activity.phoneEdit.setError("手机号码不能为空");
            return;
          }
          if (activity.verifyCode.equals("")) {
            activity.codeEdit.setError("验证码不能为空");
            return;
          }
          if (activity.password.equals("")) {
            activity.passwordEdit.setError("登录密码不能为空");
            return;
          }
        }
        activity.submitRealName();
      }
    }
  }
}
