/*
 * Opens ForgetPasswordAct from ManagementSafeAct on every click with no status check, unlike
 * SafeForgetPasswordListener, which skips it when passwordStatus is "0".
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SafeResetPasswordListener implements OnClickListener {
    final ManagementSafeAct activity;

    SafeResetPasswordListener(ManagementSafeAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ForgetPasswordAct.class);
        activity.startActivity(intent);
    }
}
