/*
 * Click listener that closes the owning AssetsStatisticsAct by calling finish, returning to the
 * screen beneath it.
 */
package com.app.my;

import android.view.View;

class AssetsBackClick implements View.OnClickListener {
    final AssetsStatisticsAct activity;

    AssetsBackClick(AssetsStatisticsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
