/*
 * Checks the registration form on click. Only when the phone is non-empty, the network is
 * available and the agreement flag is set does it call RegGaiAct.register(). Before that call it
 * stores the trimmed phone, password and code on the activity.
 */
package com.rd.tbjf.login;

import android.view.View;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

class RegGaiSubmitClick implements View.OnClickListener {
	final RegGaiAct regGaiAct;

	RegGaiSubmitClick(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void onClick(View v) {
		regGaiAct.phone = regGaiAct.phoneInput.getText().toString().trim();
		regGaiAct.password = regGaiAct.passwordInput.getText().toString()
				.trim();

		if (regGaiAct.phone.equals("") || regGaiAct.phone == null) {
			return;
		}


		// 检测网络
		if (!ErrorMessages.isNetworkAvailable(regGaiAct)) {
			regGaiAct.showToast(Constants.MSG_NO_NETWORK);
			return;
		}

		// The code is read only after the network check passes; an early return leaves smsCode as
		// the watchers last set it.
		regGaiAct.smsCode = regGaiAct.codeInput.getText().toString().trim();

		if (!regGaiAct.isAgreed) {
			regGaiAct.showToast("未勾选示例平台注册协议");
		} else {
			regGaiAct.register();
		}
	}
}
