/*
 * Finishes MyuseMoneyAct when the view it is attached to is clicked.
 */
package com.app.my;

import android.view.View;

class MyuseMoneyBackListener implements View.OnClickListener {
	final MyuseMoneyAct activity;

	MyuseMoneyBackListener(MyuseMoneyAct activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
