/*
 * Highlights the id card field when it gains focus: its layout gets the load_yellow_btn background
 * and the name layout goes back to circle_cornera. Losing focus changes nothing.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class NewRealCardFocusListener implements View.OnFocusChangeListener {
	final NewRealAct activity;

	NewRealCardFocusListener(NewRealAct activity) {
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.activity.nameLayout
					.setBackgroundDrawable(this.activity.getResources()
							.getDrawable(R.drawable.circle_cornera));
			this.activity.cardLayout
					.setBackgroundDrawable(this.activity.getResources()
							.getDrawable(R.drawable.load_yellow_btn));
		}
	}
}
