/*
 * Opens ForgetPasswordAct from ManagementSafeAct only when its passwordStatus is anything other
 * than "0"; with "0" the click does nothing. passwordStatus must be non-null, because equals is
 * called on it.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SafeForgetPasswordListener implements OnClickListener {
    final ManagementSafeAct activity;

    SafeForgetPasswordListener(ManagementSafeAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if(!activity.passwordStatus.equals("0")){
            Intent intent = new Intent(activity, ForgetPasswordAct.class);
            activity.startActivity(intent);
        }
    }
}
