/*
 * Opens UpdatePasswordAct from ManagementSafeAct with the "login" extra set to "1"; the
 * pay-password listener sends "2" to the same screen, so this extra tells the two flows apart.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class UpdateLoginPasswordClick implements View.OnClickListener {
    final ManagementSafeAct activity;

    UpdateLoginPasswordClick(ManagementSafeAct managementSafeAct) {
        this.activity = managementSafeAct;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UpdatePasswordAct.class);
        intent.putExtra("login", "1");
        activity.startActivity(intent);
    }
}
