/*
 * Routes a click on ManagementAct by the stored real-name status. The value "1" in the login
 * preferences opens MyBankAct, and any other value opens NewRealAct, including the empty default
 * returned when the key is absent.
 */
package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.tools.Constants;

class ManagementBankListener implements OnClickListener {
    final ManagementAct activity;

    ManagementBankListener(ManagementAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences pref = activity.getSharedPreferences(Constants.LOGIN_PREFS, Context.MODE_PRIVATE);
        // Read again on each click, so a status saved by another screen takes effect without
        // rebuilding this listener.
        String result = pref.getString(Constants.KEY_REAL_NAME_STATUS, "");

        Intent intent;
        if(result.equals("1")){
            intent = new Intent(activity, MyBankAct.class);
            activity.startActivity(intent);
        }else{
            activity.startActivity(new Intent(activity, NewRealAct.class));
        }
    }
}
