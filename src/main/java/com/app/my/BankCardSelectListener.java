/*
 * When clicked, copies the card at index 8 of the activity's bankList into the activity's selected
 * card fields. It then marks tabButton8 as the chosen tab. All state lives on the activity,
 * reached through the handler. RechargeAmountListener later reads selectedBankId,
 * selectedBankName, selectedAccount, selectedPact and selectedReachTime from the activity to build
 * its confirm screen intent.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class BankCardSelectListener implements View.OnClickListener {
	final RechargeBankListHandler handler;
	BankCardSelectListener(RechargeBankListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// The fixed index 8 ties this listener to the ninth card, matching tabButton8 below, so
		// bankList must hold at least nine entries.
		handler.activity.selectedPact = handler.activity.bankList.get(8).get("isPact");
		handler.activity.selectedAccount = handler.activity.bankList.get(8).get("account");
		handler.activity.selectedReachTime = handler.activity.bankList.get(8).get("reachTime");
		handler.activity.selectedBankId = handler.activity.bankList.get(8).get("id");
		handler.activity.selectedBankName = handler.activity.bankList.get(8).get("bankName");

		// Every button is reset on each click, so only tabButton8 shows select_down afterwards.
		handler.activity.tabButton0.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.tabButton1.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.tabButton2.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.tabButton3.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.tabButton4.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.tabButton5.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.tabButton6.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.tabButton7.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.tabButton8.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_down));
		handler.activity.tabButton9.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
	}
}
