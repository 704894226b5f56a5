/*
 * Holds the four text views of one cash record row, looked up once when the row is inflated, so
 * CashRecordAdapter.getView can refill them on reuse without searching the view tree again.
 */
package com.rd.tbjf.homepage;

import android.view.View;
import android.widget.TextView;

import com.rd.app.R;

class CashRecordViewHolder {

	final CashRecordAdapter adapter;

	TextView bankNameView;
	TextView statusView;
	TextView moneyView;
	TextView timeView;

	public CashRecordViewHolder(CashRecordAdapter adapter, View view) {
		this.adapter = adapter;
		bankNameView = (TextView) view
				.findViewById(R.id.cash_record_item_bank_name);
		timeView = (TextView) view.findViewById(R.id.cash_record_item_time);
		moneyView = (TextView) view.findViewById(R.id.cash_record_item_money);
		statusView = (TextView) view.findViewById(R.id.cash_record_item_status);
	}
}
