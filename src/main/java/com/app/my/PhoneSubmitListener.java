/*
 * Copies the trimmed phone, code and password fields into PhoneAct, then checks them in that
 * order. The first empty one gets an inline error and stops the checks; only when all three are
 * filled is submitPhoneInfo called.
 */
package com.app.my;

import android.view.View;

class PhoneSubmitListener implements View.OnClickListener {
	final PhoneAct activity;

	PhoneSubmitListener(PhoneAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The values are stored before validation, so PhoneHandler later saves the phone entered
		// here.
		activity.phone = this.activity.phoneEdit.getText().toString().trim();
		activity.code = this.activity.codeEdit.getText().toString().trim();
		activity.password = this.activity.passwordEdit.getText().toString()
				.trim();
		if (activity.phone.equals("")) {
			this.activity.phoneEdit.setError("手机号码不能为空");
		} else if (activity.code.equals("")) {
			this.activity.codeEdit.setError("验证码不能为空");
		} else if (activity.password.equals("")) {
			this.activity.passwordEdit.setError("登录密码不能为空");
		} else {
			this.activity.submitPhoneInfo();
		}
	}

}
