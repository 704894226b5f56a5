/*
 * Clears the stored session on click. Each login-preference key written here, from user id and
 * OAuth token to the status and profile fields, is set to an empty string, and then ManagementAct
 * is closed.
 */
package com.app.my;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.tools.Constants;

class ManagementLogoutListener implements OnClickListener {
    final ManagementAct activity;

    ManagementLogoutListener(ManagementAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences pref = activity.getSharedPreferences(Constants.LOGIN_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Constants.KEY_USER_ID, "");
        editor.putString(Constants.KEY_OAUTH_TOKEN, "");
        editor.putString(Constants.KEY_REAL_NAME_STATUS, "");
        editor.putString(Constants.KEY_PHONE_STATUS, "");
        editor.putString(Constants.KEY_EMAIL_STATUS, "");
        editor.putString(Constants.KEY_USER_NAME, "");
        editor.putString(Constants.KEY_USER_PHONE, "");
        editor.putString(Constants.KEY_USER_EMAIL, "");
        editor.putString(Constants.KEY_REAL_NAME, "");
        editor.putString(Constants.KEY_ID_CARD, "");
        // commit writes synchronously before finish runs, so the next screen reads the cleared
        // values. ManagementBankListener, for one, then sees a status other than "1" and opens
        // NewRealAct.
        editor.commit();
        activity.finish();
    }
}
