/*
 * Checks the trimmed phone number on RegAct before asking for a verification code. Invalid input
 * gets an inline error, and valid input calls sendCode.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.app.tools.ErrorMessages;

class PhoneCodeClickListener implements OnClickListener {
	
	final RegAct activity;

	PhoneCodeClickListener(RegAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phone = activity.phoneInput.getText().toString().trim();
		if (!ErrorMessages.isPhoneValid(activity.phone)) {
			// Separate messages for an empty number and a badly formatted one.
			if (activity.phone.equals("")) {
				activity.phoneInput.setError("手机号码不能为空");
			} else {
				activity.phoneInput.setError("手机号码格式不对");
			}
		} else {
			activity.sendCode();
		}
	}

}
