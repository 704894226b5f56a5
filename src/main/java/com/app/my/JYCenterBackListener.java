/*
 * Finishes the JYCenterListAct screen when its back control is tapped.
 */
package com.app.my;

import android.view.View;

class JYCenterBackListener implements View.OnClickListener{
	final JYCenterListAct activity;
	
	JYCenterBackListener(JYCenterListAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
