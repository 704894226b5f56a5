/*
 * Highlights the name field when it gains focus: its layout gets load_yellow_btn and the id card
 * layout goes back to circle_cornera. Losing focus changes nothing.
 */
package com.app.my;

import android.view.View;

import com.rd.app.R;

class NewRealNameFocusListener implements View.OnFocusChangeListener {
	final NewRealAct activity;

	NewRealNameFocusListener(NewRealAct activity) {
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.activity.nameLayout
					.setBackgroundDrawable(this.activity.getResources()
							.getDrawable(R.drawable.load_yellow_btn));
			this.activity.cardLayout
					.setBackgroundDrawable(this.activity.getResources()
							.getDrawable(R.drawable.circle_cornera));
		}
	}
}
