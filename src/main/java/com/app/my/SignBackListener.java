/*
 * Finishes the signing activity when its back control is tapped.
 */
package com.app.my;

import android.view.View;

class SignBackListener implements View.OnClickListener{
	final SignAct activity;
	
	SignBackListener(SignAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {	
		activity.finish();
	}

}
