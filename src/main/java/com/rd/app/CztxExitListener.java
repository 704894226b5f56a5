/*
 * Click handler that calls finish on the CztxAct passed to its constructor, once per click.
 */
package com.rd.app;

import android.view.View;

class CztxExitListener implements View.OnClickListener {

    final CztxAct activity;

    CztxExitListener(CztxAct cztxAct) {
        activity = cztxAct;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
