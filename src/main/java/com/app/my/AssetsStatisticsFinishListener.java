/*
 * Closes the AssetsStatisticsAct it was built with whenever the view carrying this listener is
 * clicked, by calling finish on it.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class AssetsStatisticsFinishListener implements OnClickListener {
    final AssetsStatisticsAct activity;

    AssetsStatisticsFinishListener(AssetsStatisticsAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
