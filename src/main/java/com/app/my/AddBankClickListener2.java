package com.app.my;

import android.content.Intent;
import android.view.View;

class AddBankClickListener2 implements View.OnClickListener {
	final BankListHandler2 holder;

	AddBankClickListener2(BankListHandler2 bankListHandler2_) {
		this.holder = bankListHandler2_;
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
