/*
 * Carries the three text views of one ProductMoreAdapter row; the adapter fills these fields after
 * inflating and then stores the holder in the view's tag.
 */
package com.rd.tbjf.homepage;

import android.widget.TextView;

class ProductMoreViewHolder {
	
	TextView peopleView;
	TextView timeView;
	TextView moneyView;
	final ProductMoreAdapter adapter;

	ProductMoreViewHolder(ProductMoreAdapter adapter) {
		this.adapter = adapter;
	}
}
