/*
 * Opens or closes MyGaiAct's popup on click, but only while a network is available; the clicked
 * view itself is ignored.
 */
package com.app.my;

import android.view.View;
import android.widget.Toast;

import com.app.tools.ErrorMessages;

class MyGaiUseMoneyPopupClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    MyGaiUseMoneyPopupClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a network only a short toast is shown and togglePopup is not called.
        boolean isLink = ErrorMessages.isNetworkAvailable(activity);
        if (isLink) {
            activity.togglePopup();
        } else {
            Toast.makeText(activity, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
        }

    }
}
