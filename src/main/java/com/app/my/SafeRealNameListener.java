/*
 * Starts real-name verification from ManagementSafeAct only when realNameStatus is "0"; any other
 * status ignores the click. Phone verification has to come first: unless phoneStatus is "1", the
 * activity shows a prompt toast instead of opening NewRealAct.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SafeRealNameListener implements OnClickListener {
    final ManagementSafeAct activity;

    SafeRealNameListener(ManagementSafeAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if(!activity.realNameStatus.equals("0")){
            return ;
        }
        if(!activity.phoneStatus.equals("1")){
            activity.showToast("请先手机认证");
        }else{
            activity.startActivity(new Intent(activity, NewRealAct.class));
        }
    }
}
