/*
 * Handles the cancel control on LoginGaiAct. It matches the back control, except that the typed
 * phone number is kept when switching from the login panel back to the phone panel.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.rd.app.MainTabAct;

class GaiCancelClickListener implements OnClickListener {
	
	final LoginGaiAct activity;

	GaiCancelClickListener(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// On a first start, the main tab screen is opened once and the flag is cleared.
		if (activity.sessionState.isFirstStart) {
			Intent main_intent = new Intent(activity.context, MainTabAct.class);
			activity.startActivity(main_intent);
			activity.sessionState.isFirstStart = false;
		}
		if (activity.loginMode) {
			activity.registerPanel.setVisibility(View.VISIBLE);
			activity.loginPanel.setVisibility(View.GONE);
			activity.loginMode = false;
		} else {
			activity.finish();
		}
	}

}
