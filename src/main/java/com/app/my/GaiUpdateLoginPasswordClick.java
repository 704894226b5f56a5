/*
 * Opens UpdatePasswordAct with the "login" extra set to "1"; the pay-password listener sends "2"
 * to the same screen, so this extra is what tells the two flows apart.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class GaiUpdateLoginPasswordClick implements View.OnClickListener {
    final ManagementSafeGaiAct activity;

    GaiUpdateLoginPasswordClick(ManagementSafeGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, UpdatePasswordAct.class);
        intent.putExtra("login", "1");
        activity.startActivity(intent);
    }
}
