/*
 * Click handler that finishes the held CztxAct on every click, the same way the back listener
 * does.
 */
package com.rd.app;

import android.view.View;

class CztxCloseListener implements View.OnClickListener {

    final CztxAct activity;

    CztxCloseListener(CztxAct cztxAct) {
        activity = cztxAct;
    }

    public void onClick(View v) {
        activity.finish();

    }

}
