/*
 * Gives the phone frame the highlighted background when the phone field gains focus. Losing focus
 * leaves the background as it already was, because both branches run only while hasFocus is true.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.rd.app.R;

class FirstFieldFocusListener implements OnFocusChangeListener {
	
	final LoginGaiAct activity;

	FirstFieldFocusListener(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (hasFocus) {
				activity.phoneFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.load_yellow_btn));
			} else {
				activity.phoneFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera));
			}
		}
	}

}
