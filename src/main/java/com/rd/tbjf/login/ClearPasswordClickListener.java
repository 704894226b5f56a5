/*
 * Handles a tap on the clear-password button. It empties the password field, hides the button and
 * turns the submit button grey and unclickable until a password is typed again.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.rd.app.R;

class ClearPasswordClickListener implements OnClickListener {
	
	final LoginGaiAct activity;

	ClearPasswordClickListener(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.passwordInput.setText("");
		activity.clearPasswordButton.setVisibility(View.GONE);
		
		activity.submitButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.register_btn_default)); 
		activity.submitButton.setClickable(false);
	}

}
