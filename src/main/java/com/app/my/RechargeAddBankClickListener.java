package com.app.my;

import android.content.Intent;
import android.view.View;

class RechargeAddBankClickListener implements View.OnClickListener {
	final RechargeBankListHandler holder;

	RechargeAddBankClickListener(RechargeBankListHandler holder) {
		this.holder = holder;
	}

	/**
	 * Opens the add-bank screen and hands over the activity's jsonData under the key myJson.
	 */
	public void onClick(View arg0) {

		Intent intent = new Intent(holder.activity, MyAddRechargeBankAct.class);
		intent.putExtra("myJson", holder.activity.jsonData);
		holder.activity.startActivity(intent);
	}
}
