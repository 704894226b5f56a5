/*
 * Finishes RegAct when tapped, which is the same behaviour as RegBackClickListener.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

class RegCloseClickListener implements OnClickListener {
	
	final RegAct activity;

	RegCloseClickListener(RegAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
