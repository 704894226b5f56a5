/*
 * Opens ManagementSafeGaiAct when a network connection is available. Otherwise it stays on the
 * current screen and shows a short toast asking the user to check the network connection.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.tools.ErrorMessages;

class MyGaiSafeClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    MyGaiSafeClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    /**
     * 进入安全管理页面
     */
    @Override
    public void onClick(View v) {
        boolean isLink = ErrorMessages
                .isNetworkAvailable(activity);
        if (isLink) {
            Intent intent = new Intent(activity,
                    ManagementSafeGaiAct.class);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "请检查网络连接是否正常",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
