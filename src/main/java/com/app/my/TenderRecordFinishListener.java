/*
 * Ends the tender record list activity passed in at construction when the attached view is
 * clicked.
 */
package com.app.my;

import android.view.View;

class TenderRecordFinishListener implements View.OnClickListener {
    final MyTenderRecordListAct activity;

    TenderRecordFinishListener(MyTenderRecordListAct activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
