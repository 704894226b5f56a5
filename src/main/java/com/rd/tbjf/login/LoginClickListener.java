package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;

import com.rd.app.MainTabAct;

class  LoginClickListener implements View.OnClickListener{

	 final LoginAct loginAct;
	 
	LoginClickListener(LoginAct loginAct)
	{
		this.loginAct = loginAct;
	}
	
	@Override
	public void onClick(View v) {
		System.out.println("myApp.isAnzhuang  ==  "+loginAct.app.isSoundOn);
		// The flag is cleared after opening MainTabAct, so the next click only closes the screen.
		if(loginAct.app.isSoundOn == true)
		{
			loginAct.startActivity(new Intent(loginAct, MainTabAct.class));
			loginAct.app.isSoundOn = false;
		}
		loginAct.finish();
	}

}
