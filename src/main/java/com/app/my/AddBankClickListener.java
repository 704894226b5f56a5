/*
 * Opens the add-bank screen from the bank list and passes the activity's realName field along as
 * the "realName" extra.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class AddBankClickListener implements View.OnClickListener {
	
	final MyBankAct activity;

	AddBankClickListener(MyBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyAddBankAct.class);
		intent.putExtra("realName", activity.realName);
		activity.startActivity(intent);
	}
}
