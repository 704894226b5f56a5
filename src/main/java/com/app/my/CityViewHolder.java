/*
 * Caches the name text view of one CityAdapter row so it can be reused.
 */
package com.app.my;

import android.widget.TextView;

class CityViewHolder {
	TextView nameView;
	final CityAdapter adapter;
	
	CityViewHolder(CityAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
