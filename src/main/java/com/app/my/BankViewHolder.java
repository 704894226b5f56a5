/*
 * Holds the three views of one bank row, so that getView can skip repeated findViewById lookups.
 */
package com.app.my;

import android.widget.ImageView;
import android.widget.TextView;

class BankViewHolder {
    ImageView icon;
    TextView name;
    TextView status;
    final BankCardAdapter adapter;

    BankViewHolder(BankCardAdapter adapter) {
        this.adapter = adapter;
    }
}
