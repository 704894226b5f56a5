/*
 * Caches the name text view of one AreaAdapter row so it can be reused.
 */
package com.app.my;

import android.widget.TextView;

class AreaViewHolder {
	TextView nameView;
	final AreaAdapter adapter;
	
	AreaViewHolder(AreaAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
