/*
 * Handles the close icon exactly like the back control: it opens MainTabAct while isFirstStart is
 * true, then finishes the login screen.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;

import com.rd.app.MainTabAct;

class  LoginCloseClickListener implements View.OnClickListener{

	 final LoginAct loginAct;
	 
	LoginCloseClickListener(LoginAct loginAct)
	{
		this.loginAct = loginAct;
	}
	
	@Override
	public void onClick(View v) {
		System.out.println("myApp.isAnzhuang  ==  "+loginAct.app.isFirstStart);
		// The flag is cleared after opening MainTabAct, so the next click only closes the screen.
		if(loginAct.app.isFirstStart == true)
		{
			loginAct.startActivity(new Intent(loginAct, MainTabAct.class));
			loginAct.app.isFirstStart = false;
		}
		// finish() runs on both paths, so the screen closes whether or not MainTabAct was started.
		loginAct.finish();
	}

}
