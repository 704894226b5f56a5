/*
 * Holds the four TextViews of one tender record row so that TenderRecordAdapter can refill
 * recycled rows without looking them up again.
 */
package com.app.my;

import android.widget.TextView;

class TenderRecordViewHolder {
    final TenderRecordAdapter adapter;

    TenderRecordViewHolder(TenderRecordAdapter adapter) {
        this.adapter = adapter;
    }

    TextView peopleView;
	TextView timeView;
	TextView moneyView;
	TextView rateView;
}
