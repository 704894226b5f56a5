/*
 * View holder for TenderRecordGaiAdapter rows that keeps the four text views and the status image
 * of one inflated row.
 */
package com.app.my;

import android.widget.ImageView;
import android.widget.TextView;

class TenderRecordHolder{
	final TenderRecordGaiAdapter adapter;
    TenderRecordHolder(TenderRecordGaiAdapter adapter) {
		this.adapter = adapter;
	}
	TextView nameView;
	TextView timeView;
	TextView moneyView;
	TextView rateView;
	ImageView statusView;
}
