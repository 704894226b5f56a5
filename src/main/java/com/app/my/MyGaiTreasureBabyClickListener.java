/*
 * Decides, at click time, where the user goes from MyGaiAct. Two flags in the app's shared
 * preferences are checked in turn, and BaoBaoOutActivity is reached only when both are set.
 */
package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.app.tools.Constants;
import com.rd.tbjf.homepage.BaoBaoOutActivity;

class MyGaiTreasureBabyClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     * @param activity
     */
    MyGaiTreasureBabyClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checked in order: a stored real-name status of "0" opens NewRealAct, then a stored
        // pay-password flag of "0" opens ForgetPasswordAct. Otherwise BaoBaoOutActivity gets
        // interestText.
        SharedPreferences prefs = activity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key defaults to "0", so a user with nothing stored goes to NewRealAct first.
        if (TextUtils.equals(prefs.getString(Constants.KEY_REAL_NAME_STATUS, "0"), "0")) {
            NewRealAct.start(activity);
        } else if (TextUtils.equals(prefs.getString(Constants.KEY_PAY_PASSWORD_SET, "0"), "0")) {
            Intent intent = new Intent(activity, ForgetPasswordAct.class);
            activity.startActivity(intent);
        } else {
            // interestText is read from the activity at the moment of the click, not when the
            // listener was built.
            BaoBaoOutActivity.start(activity, activity.interestText);
        }

    }
}
