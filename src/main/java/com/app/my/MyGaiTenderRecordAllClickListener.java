/*
 * Opens MyTenderRecordListGaiAct with the isFlag extra set to true; the sibling listener opens the
 * same screen with false, so the extra alone tells the two entry points apart.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class MyGaiTenderRecordAllClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    MyGaiTenderRecordAllClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity,
                MyTenderRecordListGaiAct.class);
        intent.putExtra("isFlag", true);
        activity.startActivity(intent);
    }
}
