package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;

import com.rd.app.MainTabAct;

class LoginEnterListener implements View.OnClickListener {
	final LoginAct loginAct;

	LoginEnterListener(LoginAct act) {
		this.loginAct = act;
	}

	/**
	 * MainTabAct starts only while installed is true. Clearing the flag means later presses just
	 * close login.
	 */
	@Override
	public void onClick(View v) {
		System.out.println("myApp.isAnzhuang  ==  " + loginAct.app.installed);
		if (loginAct.app.installed) {
			loginAct.startActivity(new Intent(loginAct, MainTabAct.class));
			loginAct.app.installed = false;
		}
		loginAct.finish();
	}
}
