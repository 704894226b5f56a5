/*
 * Caches the amount, title, icon and type views of one RedpacketAdapter row.
 */
package com.rd.tbjf.homepage;

import android.widget.ImageView;
import android.widget.TextView;

class RedpacketViewHolder {
	final RedpacketAdapter adapter;

	RedpacketViewHolder(RedpacketAdapter adapter) {
		this.adapter = adapter;
	}

	TextView amountView;
	TextView titleView;
	ImageView iconView;
	TextView typeView;
}
