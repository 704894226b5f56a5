/*
 * Opens the tender record list from the MyGaiAct screen, with the isFlag extra set to false.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class MyGaiRepayRecordClickListener implements View.OnClickListener {

    /**
     * activity
     */
    final MyGaiAct activity;

    MyGaiRepayRecordClickListener(MyGaiAct activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        // Opens MyTenderRecordListGaiAct with isFlag false, the same as
        // MyGaiTenderRecordClickListener.
        Intent intent = new Intent(activity,
                MyTenderRecordListGaiAct.class);
        // isFlag is a boolean extra, so the receiving screen must read it with getBooleanExtra.
        intent.putExtra("isFlag", false);
        activity.startActivity(intent);
    }
}
