/*
 * Reads the trimmed card number into the activity and submits it only when it has at least 14
 * characters, disabling the button first so a second tap cannot submit again.
 */
package com.app.my;

import android.view.View;

class YiBankSubmitListener implements View.OnClickListener {

	final MyAddYiBankAct activity;
	
	YiBankSubmitListener(MyAddYiBankAct activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 提交绑定银行卡操作
		// 处理银行卡号输入框
		activity.cardNumber = activity.cardNumberEdit.getText().toString()
				.trim();
		// 校验银行卡号
		if (activity.cardNumber.length() >= 14) {
			activity.submitButton.setClickable(false);
			activity.submitCard();
		}
	}

}
