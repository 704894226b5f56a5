/*
 * Handles the back control on LoginGaiAct. In login mode it returns to the phone-entry panel,
 * clears the phone field and leaves login mode. Otherwise it finishes the activity.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.rd.app.MainTabAct;

class GaiBackClickListener implements OnClickListener {
	
	final LoginGaiAct activity;

	GaiBackClickListener(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// On a first start, the main tab screen is launched before this screen goes away. The flag
		// is then cleared, so this launch happens only once.
		if (activity.sessionState.isFirstStart) {
			Intent main_intent = new Intent(activity.context, MainTabAct.class);
			activity.startActivity(main_intent);
			activity.sessionState.isFirstStart = false;
		}
		if (activity.loginMode) {
			activity.registerPanel.setVisibility(View.VISIBLE);
			activity.loginPanel.setVisibility(View.GONE);
			activity.phoneInput.setText("");
			activity.loginMode = false;
		} else {
			activity.finish();
		}
	}

}
