/*
 * Finishes RegAct when tapped, dropping whatever was entered in the registration form.
 */
package com.rd.tbjf.login;

import android.view.View;
import android.view.View.OnClickListener;

class RegBackClickListener implements OnClickListener {
	
	final RegAct activity;

	RegBackClickListener(RegAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
