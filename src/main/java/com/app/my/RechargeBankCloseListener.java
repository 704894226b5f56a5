/*
 * Finishes the add-recharge-bank screen on click, the same as RechargeBankBackListener.
 */
package com.app.my;

import android.view.View;

class RechargeBankCloseListener implements View.OnClickListener {

	final MyAddRechargeBankAct activity;
	
	RechargeBankCloseListener(MyAddRechargeBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
