package com.app.my;

import android.content.Intent;
import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {

	final PayPasswordHandler holder;
	
	ForgetPasswordClickListener(PayPasswordHandler holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// 跳转忘记支付密码
		holder.activity.startActivity(new Intent(holder.activity,
				ForgetPasswordAct.class));
		holder.activity.errorDialog.dismiss();
	}

}
