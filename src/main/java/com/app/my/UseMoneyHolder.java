/*
 * Holds the text views of one UseMoneyAdapter row so that a recycled row skips the view lookups.
 */
package com.app.my;

import android.widget.TextView;

class UseMoneyHolder{
	final UseMoneyAdapter adapter;
	UseMoneyHolder(UseMoneyAdapter adapter) {
		this.adapter = adapter;
	}
	TextView nameView;
	TextView timeView;
	TextView moneyView;
	TextView rateView;
	TextView statusView;
}
