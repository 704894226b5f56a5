package com.app.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.homepage.BaoBaoOutActivity;

class MyGaiBankCardClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     * @param activity
     */
    MyGaiBankCardClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checked in order: a user id of "0" opens NewRealAct, then a token of "0" opens
        // ForgetPasswordAct. Otherwise BaoBaoOutActivity gets interestText. A null value never
        // equals "0".
        if (TextUtils.equals(UserPrefs.getUserId(), "0")) {
            NewRealAct.start(activity);
        } else if (TextUtils.equals(UserPrefs.getToken(), "0")) {
            Intent intent = new Intent(activity, ForgetPasswordAct.class);
            activity.startActivity(intent);
        } else {
            BaoBaoOutActivity.start(activity, activity.interestText);
        }

    }
}
