/*
 * Holds the MyGaiAct given at construction and calls it on every click; the clicked view is
 * ignored.
 */
package com.app.my;

import android.view.View;

/**
 * Click handler that only delegates to MyGaiAct.showYesterdayInterest.
 */
class MyGaiYesterdayInterestClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     * @param activity
     */
    MyGaiYesterdayInterestClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showYesterdayInterest();
    }
}
