/*
 * When realNameStatus is "0", opens NewRealAct only if realNameFlag is "1" and otherwise does
 * nothing; any other status shows a toast saying the user is already verified.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class RealNameAuthClick implements View.OnClickListener {
    final ManagementSafeGaiAct activity;

    RealNameAuthClick(ManagementSafeGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.realNameStatus.equals("0")) {
            if (activity.realNameFlag.equals("1")) {
                activity.startActivity(new Intent(this.activity, NewRealAct.class));
            }
        } else {
            activity.showToast("已认证");
        }
    }
}
