/*
 * Click listener that finishes MyuseMoneyDetailAct, doing the same as the detail back listener.
 */
package com.app.my;

import android.view.View;

class MyuseMoneyDetailCloseListener implements View.OnClickListener {
	final MyuseMoneyDetailAct activity;

	MyuseMoneyDetailCloseListener(MyuseMoneyDetailAct activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
