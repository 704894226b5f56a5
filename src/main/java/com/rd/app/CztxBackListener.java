/*
 * Click handler that closes the CztxAct it holds by calling finish on each click.
 */
package com.rd.app;

import android.view.View;

class CztxBackListener implements View.OnClickListener {

    final CztxAct activity;

    CztxBackListener(CztxAct cztxAct) {
        activity = cztxAct;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
