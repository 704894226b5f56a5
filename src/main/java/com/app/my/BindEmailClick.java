/*
 * Opens EmailAct unless the activity's emailStatus is "1", in which case a toast reports that an
 * email is already bound.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class BindEmailClick implements View.OnClickListener {
    final ManagementSafeAct activity;

    BindEmailClick(ManagementSafeAct managementSafeAct) {
        this.activity = managementSafeAct;
    }

    @Override
    public void onClick(View v) {
        if (!activity.emailStatus.equals("1")) {
            activity.startActivity(new Intent(activity, EmailAct.class));
        } else {
            activity.showToast("已绑定邮箱");
        }
    }
}
