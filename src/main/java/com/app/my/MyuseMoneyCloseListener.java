/*
 * Click listener that finishes MyuseMoneyAct, doing the same as the back listener.
 */
package com.app.my;

import android.view.View;

class MyuseMoneyCloseListener implements View.OnClickListener {
	final MyuseMoneyAct activity;

	MyuseMoneyCloseListener(MyuseMoneyAct activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finish();
	}
}
