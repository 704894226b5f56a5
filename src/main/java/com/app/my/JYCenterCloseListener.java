/*
 * Finishes the JYCenterListAct screen when its close control is tapped, the same as the back
 * listener.
 */
package com.app.my;

import android.view.View;

class JYCenterCloseListener implements View.OnClickListener{
	final JYCenterListAct activity;
	
	JYCenterCloseListener(JYCenterListAct activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
