/*
 * Switches the RegAct password field between masked and plain text on each tap. It flips
 * passwordVisible and swaps the eye icon to match.
 */
package com.rd.tbjf.login;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;

import com.rd.app.R;

class PasswordVisibilityClickListener implements OnClickListener {
	
	final RegAct activity;

	PasswordVisibilityClickListener(RegAct activity) {
		this.activity = activity;
	}

	/**
	 * setBackground needs API level 16, which is why the lint warning is suppressed.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		if (activity.passwordVisible) {
			activity.eyeButton.setBackground(activity.getResources().getDrawable(R.drawable.eye_selected_btn));
			activity.passwordVisible = false;
			
			// The text class with the password variation masks the characters.
			activity.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		} else {
			activity.eyeButton.setBackground(activity.getResources().getDrawable(R.drawable.eye_default_btn));
			activity.passwordVisible = true;
			
			// The plain text class alone shows the characters as typed.
			activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
		}
	}

}
