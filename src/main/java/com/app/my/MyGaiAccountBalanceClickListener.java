/*
 * Opens the account balance screen on click, passing the activity's context field to
 * AccountBalanceActivity.start rather than the activity itself.
 */
package com.app.my;

import android.view.View;

import com.rd.tbjf.homepage.AccountBalanceActivity;

class MyGaiAccountBalanceClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    MyGaiAccountBalanceClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AccountBalanceActivity.start(activity.context);
    }
}
