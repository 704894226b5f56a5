/*
 * Bundles the name and status text views and two icon views of one bank card row with the withdraw
 * adapter that owns it.
 */
package com.app.my;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardHolder
{
	final WithdrawBankCardAdapter adapter;
	TextView bankName;
	TextView bankStatus;
	ImageView backIcon;
	ImageView bankSelect;
	
	BankCardHolder(WithdrawBankCardAdapter adapter)
	{
		this.adapter = adapter;
	}
	
}
