/*
 * Chooses the next screen from the real-name status saved in shared preferences, not from a field
 * on the activity.
 */
package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.tools.Constants;

class RealNameOrForgetClick implements View.OnClickListener {
    final ManagementSafeGaiAct activity;

    RealNameOrForgetClick(ManagementSafeGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A stored real-name status of "0" opens NewRealAct; otherwise ForgetPasswordAct.
        if(TextUtils.equals(activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_REAL_NAME_STATUS, "0"), "0")) {
            Intent intent = new Intent(activity, NewRealAct.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ForgetPasswordAct.class);
            activity.startActivity(intent);
        }
    }
}
