/*
 * Handles a tap on the clear-phone button. It empties the phone field, hides the preview and the
 * clear button, and puts the next button back into its grey, unclickable state.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.rd.app.R;

class ClearAccountClickListener implements OnClickListener {
	
	final LoginGaiAct activity;

	ClearAccountClickListener(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneDisplay.setVisibility(View.GONE);
		activity.phoneInput.setText("");
		activity.clearAccountButton.setVisibility(View.GONE);
		
		activity.nextButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_default)); 
		activity.nextButton.setClickable(false);
	}

}
