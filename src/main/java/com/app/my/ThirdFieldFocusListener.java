/*
 * Highlights the third of the three input rows on the forgotten-password screen: when its field
 * gains focus, that row gets the yellow background and the first two rows go back to the rounded
 * default.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class ThirdFieldFocusListener implements View.OnFocusChangeListener{
	final ForgetPasswordAct activity;
	
	ThirdFieldFocusListener(ForgetPasswordAct activity){
		this.activity=activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.firstFieldLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera));
			activity.secondFieldLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera));
			activity.thirdFieldLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.load_yellow_btn));
		}
	}

}
