/*
 * From the pay password error dialog, opens the forgot-password screen and then closes the dialog
 * owned by the handler's activity.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {

	final PayPasswordHandler handler;
	
	ForgetPasswordClickListener(PayPasswordHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// 跳转忘记支付密码
		handler.activity.startActivity(new Intent(handler.activity,
				ForgetPasswordAct.class));
		handler.activity.errorDialog.dismiss();
	}

}
