/*
 * Opens ForgetPasswordAct from ManagementSafeGaiAct only when payPasswordStatus is something other
 * than "0"; when it is "0", the tap does nothing.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class ForgetPasswordClick implements View.OnClickListener {
    final ManagementSafeGaiAct activity;

    ForgetPasswordClick(ManagementSafeGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.payPasswordStatus.equals("0")) {
            Intent intent = new Intent(activity, ForgetPasswordAct.class);
            activity.startActivity(intent);
        }
    }
}
