/*
 * Holds the row views that BankCardAdapter looks up once per inflated row, so recycled rows skip
 * findViewById.
 */
package com.rd.tbjf.homepage;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardViewHolder{
    final BankCardAdapter adapter;  
    BankCardViewHolder(BankCardAdapter bankcardadapter){
		super();
		adapter = bankcardadapter;
	}

	ImageView icon;
	TextView bankName;
	TextView bankCard;
	TextView tipText;
	TextView bottomLine;
}
