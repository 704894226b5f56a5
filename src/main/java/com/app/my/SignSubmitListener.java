/*
 * Forwards a tap on the submit button to the activity's requestVerifyCode, with no checks made
 * here.
 */
package com.app.my;

import android.view.View;

class SignSubmitListener implements View.OnClickListener{
	final SignAct activity;
	
	SignSubmitListener(SignAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestVerifyCode();
	}

}
