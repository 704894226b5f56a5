/*
 * Reads the trimmed phone field into PhoneAct.phone. It marks the field with an error when empty;
 * otherwise it asks the activity to send a verification code.
 */
package com.app.my;

import android.view.View;

class PhoneSendCodeListener implements View.OnClickListener {
	final PhoneAct activity;

	PhoneSendCodeListener(PhoneAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phone = this.activity.phoneEdit.getText().toString().trim();
		if (activity.phone.equals("")) {
			this.activity.phoneEdit.setError("手机号码不能为空");
		} else {
			this.activity.sendVerifyCode();
		}
	}
}
