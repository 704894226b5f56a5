/*
 * Finishes the forgotten-password activity when its back control is tapped, so the screen is
 * dismissed.
 */
package com.app.my;

import android.view.View;

class ForgetPasswordBackListener implements View.OnClickListener{
	final ForgetPasswordAct activity;
	
	ForgetPasswordBackListener(ForgetPasswordAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
