/*
 * Click listener that closes the owning ManagementSafeGaiAct by calling finish, returning to the
 * screen beneath it.
 */
package com.app.my;

import android.view.View;

class GaiCloseClick implements View.OnClickListener {
    final ManagementSafeGaiAct activity;

    GaiCloseClick(ManagementSafeGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
