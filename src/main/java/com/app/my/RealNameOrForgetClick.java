package com.app.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.rd.tbjf.custom.UserPrefs;

class RealNameOrForgetClick implements View.OnClickListener {
    final ManagementSafeGaiAct activity;

    RealNameOrForgetClick(ManagementSafeGaiAct managementsafegaiact) {
        this.activity = managementsafegaiact;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.equals returns false for a null user id, so null goes to ForgetPasswordAct,
        // not NewRealAct.
        if(TextUtils.equals(UserPrefs.getUserId(), "0")) {
            Intent intent = new Intent(activity, NewRealAct.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ForgetPasswordAct.class);
            activity.startActivity(intent);
        }
    }
}
