/*
 * Checks RegAct's form in a fixed order before calling register: phone empty, phone format,
 * password empty, network, then the protocol checkbox. The first check that fails shows its
 * message and stops the chain. Each value is stored on the activity when it is read.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

class RegSubmitClickListener implements OnClickListener {
	
	final RegAct activity;

	RegSubmitClickListener(RegAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phone = activity.phoneInput.getText().toString().trim();
		// Empty is checked before format, so an empty field gets its own message.
		if (activity.phone.equals("")) {
			activity.phoneInput.setError("手机号码不能为空");
		} else if (!ErrorMessages.isPhoneValid(activity.phone)) {
			activity.phoneInput.setError("手机号码格式不对");
		} else {
			activity.password = activity.passwordInput.getText().toString().trim();
			activity.confirmPassword = activity.confirmInput.getText().toString().trim();
			if (activity.password.equals("") || activity.password == null) {
				activity.passwordInput.setError("密码不能为空");
			} else if (!ErrorMessages.isNetworkAvailable(activity)) {
				activity.showToast(Constants.MSG_NO_NETWORK);
			} else {
				activity.verifyCode = activity.codeInput.getText().toString().trim();
				// The protocol agreement is checked last, after all field values have been stored.
				if (!activity.protocolChecked) {	
					activity.showToast("未勾选示例平台注册协议");
				} else {
					activity.register();
				}
			}
		}
	}

}
