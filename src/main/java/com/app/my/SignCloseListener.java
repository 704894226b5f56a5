/*
 * Finishes the signing activity when its close control is tapped.
 */
package com.app.my;

import android.view.View;

class SignCloseListener implements View.OnClickListener{
	final SignAct activity;
	
	SignCloseListener(SignAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
