/*
 * Click handler for bank row index 2 of the recharge bank list. It copies entry 2 of the
 * activity's bankList into the activity's six selected-bank fields. It then sets row 2 to
 * select_down and the other nine row views to select_up, so exactly one row appears chosen.
 * Nothing is stored here; the activity reached through the handler owns all of this state.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class BankItem2Listener implements View.OnClickListener {
	/**
	 * Dereferenced only at click time, so handler.activity must be non-null by the first click.
	 */
	final RechargeBankListHandler handler;

	BankItem2Listener(RechargeBankListHandler handler) {
		this.handler = handler;
	}

	public void onClick(View arg0) {
		// Index 2 needs at least three entries in bankList. The six fields are overwritten
		// together from one map.
		handler.activity.selectedPact = handler.activity.bankList.get(2).get("isPact");
		handler.activity.selectedAccount = handler.activity.bankList.get(2).get("account");
		handler.activity.selectedReachTime = handler.activity.bankList.get(2).get("reachTime");
		handler.activity.selectedMaxLimit = handler.activity.bankList.get(2).get("maxLimit");
		handler.activity.selectedBankId = handler.activity.bankList.get(2).get("id");
		handler.activity.selectedBankName = handler.activity.bankList.get(2).get("bankName");
		handler.activity.bankItemView0.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView1.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView2.setBackgroundDrawable(handler.activity.getResources()
				.getDrawable(R.drawable.select_down));
		handler.activity.bankItemView3.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView4.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView5.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView6.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView7.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView8.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView9.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
	}
}
