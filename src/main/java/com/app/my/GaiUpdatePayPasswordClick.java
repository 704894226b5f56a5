/*
 * Opens UpdatePasswordAct with the "login" extra set to "2", but only when payPasswordStatus is
 * not "0"; when it is "0", the tap is ignored.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class GaiUpdatePayPasswordClick implements View.OnClickListener {
    final ManagementSafeGaiAct activity;

    GaiUpdatePayPasswordClick(ManagementSafeGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.payPasswordStatus.equals("0")) {
            Intent intent = new Intent(this.activity, UpdatePasswordAct.class);
            intent.putExtra("login", "2");
            activity.startActivity(intent);
        }
    }
}
