/*
 * Closes the ManagementAct it was built with when the attached view is clicked, by calling finish
 * on it.
 */
package com.app.my;

import android.view.View;
import android.view.View.OnClickListener;

class ManagementFinishListener implements OnClickListener {
    final ManagementAct activity;

    ManagementFinishListener(ManagementAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
