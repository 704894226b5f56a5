/*
 * Opens PhoneAct from ManagementSafeAct only while its phoneStatus equals "0"; any other value
 * ignores the click, and a null phoneStatus throws NullPointerException.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SafePhoneListener implements OnClickListener {
    final ManagementSafeAct activity;

    SafePhoneListener(ManagementSafeAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if(activity.phoneStatus.equals("0")){
            activity.startActivity(new Intent(activity, PhoneAct.class));
        }
    }
}
