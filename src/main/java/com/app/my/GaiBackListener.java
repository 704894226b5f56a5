/*
 * Closes the tender record screen by finishing the activity passed in when this listener was
 * built.
 */
package com.app.my;

import android.view.View;

class GaiBackListener implements View.OnClickListener {
    final MyTenderRecordListGaiAct activity;

    GaiBackListener(MyTenderRecordListGaiAct activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.finish();
	}
}
