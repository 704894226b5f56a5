/*
 * Finishes the tender record activity given at construction whenever the view it is attached to is
 * clicked.
 */
package com.app.my;

import android.view.View;

class GaiCloseListener implements View.OnClickListener {
    final MyTenderRecordListGaiAct activity;

    GaiCloseListener(MyTenderRecordListGaiAct activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
