/*
 * Click listener that closes the owning MyAddBankAct by calling finish, returning to the screen
 * beneath it.
 */
package com.app.my;

import android.view.View;

class AddBankBackClick implements View.OnClickListener {
    final MyAddBankAct activity;

    AddBankBackClick(MyAddBankAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
