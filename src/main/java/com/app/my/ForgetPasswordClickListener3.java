package com.app.my;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ForgetPasswordClickListener3 implements OnClickListener{
	final MyWithdrawAct activity;
   ForgetPasswordClickListener3(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens password recovery and closes the payment dialog, so it is gone on return.
		activity.startActivity(new Intent(activity,ForgetPasswordAct.class));
		activity.payDialog.dismiss();
	}
}
