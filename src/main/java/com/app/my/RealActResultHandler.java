/*
 * Handles the results posted back to RealAct for the verification-code request and the real-name
 * submission, reading each from its own list in the message bundle. A successful code result
 * starts a 60-second countdown; a failed one shows the mapped error. A successful real-name result
 * stores the verified status and name in shared preferences and finishes the activity. Both
 * results may arrive in one message and are handled in turn, and the progress dialog is dismissed
 * afterwards.
 */
package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.HashMap;

class RealActResultHandler extends Handler {
  final RealAct activity;
  
  RealActResultHandler(  RealAct activity){
    this.activity=activity;
  }
  @Override public void handleMessage(  Message msg){
    Bundle data=msg.getData();
    ArrayList real=data.getParcelableArrayList(Constants.REAL_NAME_RESULT);
    ArrayList sms=data.getParcelableArrayList(Constants.SEND_CODE_RESULT);
    if (sms != null) {
      // Only the first map of each list is read, and its resultCode "1" marks success.
      HashMap<String,String> map=(HashMap<String,String>)sms.get(0);
      if (map.get("resultCode").equals("1")) {
        // 60 * 1000 ms in total with 1000 ms ticks, so the button counts down from 60 seconds in
        // one-second steps.
        SmsCountDownTimer timer=new SmsCountDownTimer(activity,60 * 1000,1000);
        timer.start();
      }
 else {
        activity.showMessage(com.app.tools.ErrorMessages.getMessage(map.get("errorCode")));
      }
    }
    if (real != null) {
      HashMap<String,String> map=(HashMap<String,String>)real.get(0);
      if (map.get("resultCode").equals("1")) {
        if (map.get(Constants.PROMPT_FLAG).equals("1")) {
          activity.showDialog("","");
          // The prompt flag, text and extra are copied onto userInfo alongside the dialog.
          activity.userInfo.promptFlag="1";
          activity.userInfo.promptText=map.get(Constants.PROMPT_TEXT);
          activity.userInfo.promptExtra=map.get(Constants.PROMPT_EXTRA);
        }
 else {
          activity.showMessage("实名认证成功");
        }
        SharedPreferences sp=activity.getSharedPreferences(Constants.PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString(Constants.REAL_NAME_STATUS,"1");
        editor.putString(Constants.ID_CARD_STATUS,"1");
        // The stored name is read again from the edit text, not from the URL-encoded realName
        // field.
        editor.putString(Constants.REAL_NAME,activity.nameEdit.getText().toString().trim());
        editor.commit();
        activity.finish();
      }
 else {
        // Either token error opens LoginGaiAct; any other error shows its message once.
        if ("TOKEN_NOT_EXIST".equals(map.get("errorCode"))) {
          Intent intent=new Intent(activity,LoginGaiAct.class);
          activity.startActivity(intent);
        }
 else         if ("TOKEN_EXPIRED".equals(map.get("errorCode"))) {
          Intent intent=new Intent(activity,LoginGaiAct.class);
          activity.startActivity(intent);
        }
 else {
          activity.showMessage(com.app.tools.ErrorMessages.getMessage(map.get("errorCode")));
        }
      }
    }
    // Runs for every message, success or failure, after both result branches.
    activity.progressDialog.dismiss();
    super.handleMessage(msg);
  }
}
