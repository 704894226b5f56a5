/*
 * Finishes the forgotten-password activity when its close control is tapped, with the same effect
 * as back.
 */
package com.app.my;

import android.view.View;

class ForgetPasswordCloseListener implements View.OnClickListener{
	final ForgetPasswordAct activity;
	
	ForgetPasswordCloseListener(ForgetPasswordAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
