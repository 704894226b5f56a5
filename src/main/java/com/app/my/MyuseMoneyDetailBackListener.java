/*
 * Finishes MyuseMoneyDetailAct when the view it is attached to is clicked.
 */
package com.app.my;

import android.view.View;

class MyuseMoneyDetailBackListener implements View.OnClickListener {
	final MyuseMoneyDetailAct activity;

	MyuseMoneyDetailBackListener(MyuseMoneyDetailAct activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
