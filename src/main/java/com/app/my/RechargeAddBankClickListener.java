/*
 * Click listener for the add-bank button of MyRechargeAct, which reaches that activity through the
 * RechargeBankListHandler that created it.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class RechargeAddBankClickListener implements View.OnClickListener {
	final RechargeBankListHandler handler;

	RechargeAddBankClickListener(RechargeBankListHandler handler) {
		this.handler = handler;
	}

	/**
	 * Opens the add-bank screen and hands over the activity's jsonData under the key myJson.
	 */
	public void onClick(View arg0) {

		Intent intent = new Intent(handler.activity, MyAddRechargeBankAct.class);
		// jsonData is passed exactly as the activity holds it when the click happens.
		intent.putExtra("myJson", handler.activity.jsonData);
		handler.activity.startActivity(intent);
	}
}
