/*
 * Closes the ManagementSafeAct it was built with when the attached view is clicked, by calling
 * finish on it.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class SafeCloseListener implements OnClickListener {
    final ManagementSafeAct activity;

    SafeCloseListener(ManagementSafeAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
