/*
 * Picks the next screen by the activity's rechargeType. "1" opens the add-bank screen with
 * bankJson passed as "myJson", and any other value opens RealAct. rechargeType must not be null.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class RechargeNextListener implements View.OnClickListener {
	final MyRechargeAct activity;
	RechargeNextListener(MyRechargeAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.rechargeType.equals("1")) {
			Intent intent = new Intent(activity, MyAddRechargeBankAct.class);
			intent.putExtra("myJson", activity.bankJson);
			activity.startActivity(intent);
		} else {
			activity.startActivity(new Intent(activity, RealAct.class));
		}
	}
}
