package com.app.my;

import android.view.View;

import com.rd.app.R;

/**
 * Click handler for the eighth bank row. It copies that row's fields into the activity's selection
 * and highlights only that row.
 */
class BankItem7Listener implements View.OnClickListener {
	final RechargeBankListHandler holder;

	BankItem7Listener(RechargeBankListHandler holder) {
		this.holder = holder;
	}

	public void onClick(View arg0) {
		// bankList must hold at least eight entries, or get(7) throws. Each value must be a String
		// or null, and a missing key yields null.
		holder.activity.selectedPact = holder.activity.bankList.get(7).get("isPact");
		holder.activity.selectedAccount = holder.activity.bankList.get(7).get("account");
		holder.activity.selectedReachTime = holder.activity.bankList.get(7).get("reachTime");
		holder.activity.selectedMaxLimit = holder.activity.bankList.get(7).get("maxLimit");
		holder.activity.selectedBankId = holder.activity.bankList.get(7).get("id");
		holder.activity.selectedBankName = holder.activity.bankList.get(7).get("bankName");
		// All ten rows are repainted, so only row seven ends up with select_down and any earlier
		// highlight is cleared.
		holder.activity.bankItemView0.setBackgroundDrawable(holder.activity.getResources().getDrawable(R.drawable.select_up));
		holder.activity.bankItemView1.setBackgroundDrawable(holder.activity.getResources().getDrawable(R.drawable.select_up));
		holder.activity.bankItemView2.setBackgroundDrawable(holder.activity.getResources().getDrawable(R.drawable.select_up));
		holder.activity.bankItemView3.setBackgroundDrawable(holder.activity.getResources().getDrawable(R.drawable.select_up));
		holder.activity.bankItemView4.setBackgroundDrawable(holder.activity.getResources().getDrawable(R.drawable.select_up));
		holder.activity.bankItemView5.setBackgroundDrawable(holder.activity.getResources().getDrawable(R.drawable.select_up));
		holder.activity.bankItemView6.setBackgroundDrawable(holder.activity.getResources().getDrawable(R.drawable.select_up));
		holder.activity.bankItemView7.setBackgroundDrawable(holder.activity.getResources()
				.getDrawable(R.drawable.select_down));
		holder.activity.bankItemView8.setBackgroundDrawable(holder.activity.getResources().getDrawable(R.drawable.select_up));
		holder.activity.bankItemView9.setBackgroundDrawable(holder.activity.getResources().getDrawable(R.drawable.select_up));
	}
}
