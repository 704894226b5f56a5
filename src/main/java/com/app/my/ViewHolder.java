/*
 * Caches the child views of one red packet or award row so RedpacketAdapter can rebind a recycled
 * row without repeating the findViewById lookups; the adapter assigns every field when it inflates
 * the row.
 */
package com.app.my;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder{
	final RedpacketAdapter adapter;
	
	ViewHolder(RedpacketAdapter adapter){
		this.adapter=adapter;
	}
	TextView typeView;
	TextView amountView;
	TextView dateView;
	TextView overdueView;
	LinearLayout redpacketLayout;
	LinearLayout backgroundLayout;
	//	奖励
			RelativeLayout awardLayout;
			TextView awardNameView;
			TextView awardTimeView;
			TextView awardMoneyView;
			TextView awardBankView;
}
