/*
 * Handles the login screen's back control: on the first start it opens MainTabAct before closing
 * login, and otherwise it just closes.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;

import com.rd.app.MainTabAct;

class LoginBackClickListener implements View.OnClickListener {
	final LoginAct loginAct;

	LoginBackClickListener(LoginAct act) {
		this.loginAct = act;
	}

	/**
	 * MainTabAct starts only while isFirstStart is true. Clearing the flag means later presses just
	 * close login.
	 */
	@Override
	public void onClick(View v) {
		// Logs the isFirstStart flag before it is checked.
		System.out.println("myApp.isAnzhuang  ==  " + loginAct.app.isFirstStart);
		if (loginAct.app.isFirstStart) {
			loginAct.startActivity(new Intent(loginAct, MainTabAct.class));
			loginAct.app.isFirstStart = false;
		}
		loginAct.finish();
	}
}
