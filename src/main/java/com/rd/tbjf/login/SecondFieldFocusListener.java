/*
 * Gives the password frame the highlighted background when the password field gains focus. Losing
 * focus leaves the background unchanged, because both branches run only while hasFocus is true.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.rd.app.R;

class SecondFieldFocusListener implements OnFocusChangeListener {
	
	final LoginGaiAct activity;

	SecondFieldFocusListener(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (hasFocus) {
				activity.passwordFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.load_yellow_btn));
			} else {
				activity.passwordFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.circle_cornera));
			}
		}
	}

}
