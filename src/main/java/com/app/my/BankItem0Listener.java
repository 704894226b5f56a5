/*
 * Click handler for bank row index 0 of the recharge bank list. It copies entry 0 of the
 * activity's bankList into the activity's six selected-bank fields. It then redraws all ten row
 * views so that only row 0 shows the pressed background. The listener keeps no state of its own:
 * everything it reads and writes sits on the activity, reached through the handler.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class BankItem0Listener implements View.OnClickListener {
	/**
	 * Dereferenced only at click time, so handler.activity must be non-null by the first click.
	 */
	final RechargeBankListHandler handler;

	BankItem0Listener(RechargeBankListHandler handler) {
		this.handler = handler;
	}

	public void onClick(View arg0) {
		// Entry 0 must exist when the row is clicked, so bankList needs at least one entry. All
		// six fields come from the same map, so together they describe one bank.
		handler.activity.selectedPact = handler.activity.bankList.get(0).get("isPact");
		handler.activity.selectedAccount = handler.activity.bankList.get(0).get("account");
		handler.activity.selectedReachTime = handler.activity.bankList.get(0).get("reachTime");
		handler.activity.selectedMaxLimit = handler.activity.bankList.get(0).get("maxLimit");
		handler.activity.selectedBankId = handler.activity.bankList.get(0).get("id");
		handler.activity.selectedBankName = handler.activity.bankList.get(0).get("bankName");
		handler.activity.bankItemView0.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_down));
		handler.activity.bankItemView1.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView2.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView3.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView4.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView5.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView6.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView7.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView8.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
		handler.activity.bankItemView9.setBackgroundDrawable(handler.activity.getResources().getDrawable(R.drawable.select_up));
	}
}
