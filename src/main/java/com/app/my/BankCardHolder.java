package com.app.my;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's views so recycled rows skip findViewById.
 */
class BankCardHolder
{
	final BankCardAdapter3 adapter;
	TextView bankName;
	TextView bankStatus;
	ImageView backIcon;
	ImageView bankSelect;
	
	BankCardHolder(BankCardAdapter3 adapter)
	{
		this.adapter = adapter;
	}
	
}
