/*
 * Forwards a tap on the code button to the activity's sendVerifyCode, with no checks made here.
 */
package com.app.my;

import android.view.View;

class ForgetPasswordGetCodeListener implements View.OnClickListener{
	final ForgetPasswordAct activity;
	
	ForgetPasswordGetCodeListener(ForgetPasswordAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendVerifyCode();
	}

}
