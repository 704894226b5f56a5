/*
 * Handles the login response message for LoginingAct. It reads a result list from the message
 * bundle. When the first map's resultCode is "1", it copies the account fields into the shared
 * preferences file, marks the application as needing a refresh, and records the login state and
 * time. Whenever a list is present, whatever the result code, it then joins the finishFlag
 * handshake with LoginDelayTask to decide who closes the screen.
 */
package com.rd.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.HashMap;

class LoginHandler extends Handler {

    final LoginingAct activity;

    LoginHandler(LoginingAct loginingAct) {
        activity = loginingAct;
    }

    @Override
    public void handleMessage(Message msg) {

        Bundle bundle = msg.getData();

        bundle.getSerializable(Constants.RESULT_LIST);

        ArrayList retList = bundle.getParcelableArrayList(Constants.RESULT_LIST);

        // With no list in the bundle nothing happens, and neither the activity nor finishFlag is
        // touched.
        if (null != retList) {
            // Only the first element is read and cast to a string map, so an empty list throws
            // IndexOutOfBoundsException here.
            HashMap<String, String> map = (HashMap<String, String>) retList.get(0);

            String resultCode = map.get("resultCode");

            // A response map without a resultCode key gives null, and calling equals on it throws
            // a NullPointerException.
            if (resultCode.equals("1")) {
                SharedPreferences accountPrefs = activity.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);

                android.content.SharedPreferences.Editor editor = accountPrefs.edit();

                // Each value is stored under the same key name it has in the response map, so
                // later readers use the Constants keys directly.
                editor.putString(Constants.USER_ID, map.get(Constants.USER_ID));
                editor.putString(Constants.TOKEN, map.get(Constants.TOKEN));
                editor.putString(Constants.KEY_BANK_BOUND, map.get(Constants.KEY_BANK_BOUND));
                editor.putString(Constants.AVATAR, map.get(Constants.AVATAR));
                editor.putString(Constants.PHONE, map.get(Constants.PHONE));
                editor.putString(Constants.RESULT_LIST, map.get(Constants.RESULT_LIST));
                editor.putString(Constants.CURRENT_ACCOUNT, map.get(Constants.CURRENT_ACCOUNT));
                editor.putString(Constants.SESSION, map.get(Constants.SESSION));
                editor.putString(Constants.REAL_NAME, map.get(Constants.REAL_NAME));
                editor.putString(Constants.ID_CARD, map.get(Constants.ID_CARD));
                editor.putString(Constants.SECURITY_STATUS, map.get(Constants.SECURITY_STATUS));
                editor.putString(Constants.KEY_REAL_NAME_STATUS, map.get(Constants.KEY_REAL_NAME_STATUS));
                editor.putString(Constants.KEY_PAY_PASSWORD_SET, map.get(Constants.KEY_PAY_PASSWORD_SET));
                ((com.rd.tbjf.custom.MyApplication) activity.getApplication()).needsRefresh = true;

                // 存储登陆状态
                editor.putInt(Constants.LOGIN_STATE, 0);
                // 登录时间
                editor.putLong(Constants.LOGIN_TIME, System.currentTimeMillis() / 1000);
                // commit writes synchronously on this thread, so the saved login is persisted
                // before the activity can be finished below.
                editor.commit();

                // A flag of 1 means LoginDelayTask already ran, so this side finishes; otherwise
                // it sets the flag and leaves finishing to the task.
                if (activity.finishFlag == 1) {
                    activity.finish();
                } else {
                    activity.finishFlag = 1;
                }
            } else {
                // A failed login takes part in the same handshake, so the screen still closes once
                // both the delay and the response are done.
                if (activity.finishFlag == 1) {
                    activity.finish();
                } else {
                    activity.finishFlag = 1;
                }
            }
        }
    }

}
