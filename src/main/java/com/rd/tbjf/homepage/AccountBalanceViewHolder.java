/*
 * Caches the four text views of one balance row, looked up once when the row is inflated.
 * AccountBalanceAdapter.getView can then rebind recycled rows without searching the view tree
 * again.
 */
package com.rd.tbjf.homepage;

import android.view.View;
import android.widget.TextView;

import com.rd.app.R;

class AccountBalanceViewHolder {

	final AccountBalanceAdapter adapter;
	TextView nameView;
	TextView timeView;
	TextView amountView;
	TextView balanceView;

	public AccountBalanceViewHolder(AccountBalanceAdapter adapter, View view) {
		this.adapter = adapter;
		nameView = (TextView) view
				.findViewById(R.id.account_balance_record_item_name);
		timeView = (TextView) view
				.findViewById(R.id.account_balance_record_item_time);
		amountView = (TextView) view
				.findViewById(R.id.account_balance_record_item_this_money);
		balanceView = (TextView) view
				.findViewById(R.id.account_balance_record_item_balance);
	}

}
