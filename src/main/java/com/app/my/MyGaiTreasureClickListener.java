/*
 * Opens the tender record list from MyGaiAct with isFlag false, the same thing
 * MyGaiRepayRecordClickListener does.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class MyGaiTreasureClickListener implements View.OnClickListener {

    /**
     * 委托activity
     */
    final MyGaiAct activity;

    /**
     * 构造方法
     * @param activity
     */
    MyGaiTreasureClickListener(MyGaiAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens MyTenderRecordListGaiAct with isFlag false. MyGaiTenderRecordAllClickListener
        // opens it with true.
        Intent intent = new Intent(activity,
                MyTenderRecordListGaiAct.class);
        // The extra is a boolean, so the list screen must read it with getBooleanExtra.
        intent.putExtra("isFlag", false);
        activity.startActivity(intent);
    }
}
