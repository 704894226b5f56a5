/*
 * Finishes the add-card screen when its back control is clicked and returns to the previous
 * screen.
 */
package com.app.my;

import android.view.View;

class YiBankBackListener implements View.OnClickListener {

	final MyAddYiBankAct activity;
	
	YiBankBackListener(MyAddYiBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
