/*
 * Finishes the tender record list activity it holds whenever the attached view is clicked.
 */
package com.app.my;

import android.view.View;

class TenderRecordBackListener implements View.OnClickListener {
    final MyTenderRecordListAct activity;

    TenderRecordBackListener(MyTenderRecordListAct activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
