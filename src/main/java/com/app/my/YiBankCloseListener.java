/*
 * Finishes the add-card screen on click, the same as YiBankBackListener.
 */
package com.app.my;

import android.view.View;

class YiBankCloseListener implements View.OnClickListener {

	final MyAddYiBankAct activity;
	
	YiBankCloseListener(MyAddYiBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
