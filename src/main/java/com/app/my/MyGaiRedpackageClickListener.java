/*
 * Opens RedpackageAndAwardActivity after saving two preferences: REDPACKAGE_FLAG is set to 0 and
 * LAST_STATUS to the activity's lastStatus. commit writes them synchronously, so both values are
 * stored before the new screen starts.
 */
package com.app.my;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.rd.tbjf.homepage.RedpackageAndAwardActivity;
import com.app.tools.Constants;

class MyGaiRedpackageClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     * @param activity
     */
    MyGaiRedpackageClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences sharedPreferences = activity.context
                .getSharedPreferences(Constants.PREFS_NAME,
                        Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Constants.REDPACKAGE_FLAG, "0");
        editor.putString(Constants.LAST_STATUS, activity.lastStatus);
        editor.commit();

        RedpackageAndAwardActivity.start(activity);
    }
}
