package com.app.my;

import android.view.View;

class PayPasswordSubmitListener implements View.OnClickListener {

	final MyRechargeConfirmAct act;

	PayPasswordSubmitListener(MyRechargeConfirmAct myRechargeConfirmAct) {
		this.act = myRechargeConfirmAct;
	}

	public void onClick(View arg0) {
		// Trimming means input of only spaces is rejected as empty, and then submitPayment is
		// skipped.
		act.payPassword = act.passwordInput.getText().toString().trim();
		if (act.payPassword.equals("")) {
			act.passwordInput.setError("交易密码不能为空");
			return;
		}

		act.submitPayment();

	}
}
