/*
 * Click listener that closes the owning MyAddBankSeccessAct by calling finish, returning to the
 * screen beneath it.
 */
package com.app.my;

import android.view.View;

class SuccessCloseClick implements View.OnClickListener {
    final MyAddBankSeccessAct activity;

    SuccessCloseClick(MyAddBankSeccessAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
