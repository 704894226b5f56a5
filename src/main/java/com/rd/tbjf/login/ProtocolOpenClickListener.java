/*
 * Opens the RegXieAct screen on top of RegAct. RegAct is not finished here, so leaving that screen
 * returns to the registration form.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ProtocolOpenClickListener implements OnClickListener {
	
	final RegAct activity;

	ProtocolOpenClickListener(RegAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RegXieAct.class);
		activity.startActivity(intent);
	}

}
