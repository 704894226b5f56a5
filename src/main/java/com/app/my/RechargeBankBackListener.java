/*
 * Finishes the add-recharge-bank screen when its back control is clicked and returns to the
 * previous screen.
 */
package com.app.my;

import android.view.View;

class RechargeBankBackListener implements View.OnClickListener {

	final MyAddRechargeBankAct activity;
	
	RechargeBankBackListener(MyAddRechargeBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
