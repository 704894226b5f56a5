/*
 * Closes the owning EmailAct when its view is clicked, by calling finish on that activity.
 */
package com.app.my;

import android.view.View;

class EmailCloseClickListener implements View.OnClickListener {

    /**
     * activity
     */
    final EmailAct activity;

    EmailCloseClickListener(EmailAct activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
