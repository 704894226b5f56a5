/*
 * Finishes the change-password activity when its back control is tapped, so the screen is
 * dismissed.
 */
package com.app.my;

import android.view.View;

class UpdatePasswordBackListener implements View.OnClickListener{
	final UpdatePasswordAct activity;
	
	UpdatePasswordBackListener(UpdatePasswordAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
