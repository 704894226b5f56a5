/*
 * Calls finish on the ManagementSafeAct it was built with whenever the attached view is clicked.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class SafeFinishListener implements OnClickListener {
    final ManagementSafeAct activity;

    SafeFinishListener(ManagementSafeAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
