/*
 * Caches the icon, name and card-limit views of one BankListAdapter row.
 */
package com.rd.tbjf.homepage;

import android.widget.ImageView;
import android.widget.TextView;

class BankViewHolder {
	final BankListAdapter adapter;

	BankViewHolder(BankListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView iconView;
	TextView nameView;
	TextView cardView;
}
