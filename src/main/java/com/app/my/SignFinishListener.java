/*
 * Finishes the signing activity when its finish control is tapped.
 */
package com.app.my;

import android.view.View;

class SignFinishListener implements View.OnClickListener{
	final SignAct activity;
	
	SignFinishListener(SignAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
