/*
 * A click listener for MyGaiAct whose onClick does nothing, so a click handled by it has no
 * effect.
 */
package com.app.my;

import android.view.View;

class MyGaiEmptyClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    MyGaiEmptyClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
