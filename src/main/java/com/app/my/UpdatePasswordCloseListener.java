/*
 * Finishes the change-password activity when its close control is tapped, with the same effect as
 * back.
 */
package com.app.my;

import android.view.View;

class UpdatePasswordCloseListener implements View.OnClickListener{
	final UpdatePasswordAct activity;
	
	UpdatePasswordCloseListener(UpdatePasswordAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
