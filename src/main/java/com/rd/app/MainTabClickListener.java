package com.rd.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;

class MainTabClickListener implements View.OnClickListener {

	final MainTabAct activity;

	MainTabClickListener(MainTabAct mainTabAct) {
		activity = mainTabAct;
	}

	@Override
	public void onClick(View v) {
		// Maps each tab button to an index. Tab 2 needs a saved token. Without one, the login
		// screen opens and pageIndex keeps its previous value.
		switch (v.getId()) {
		case R.id.main_tab0:
			activity.tabManager.pageIndex = 0;
			break;
		case R.id.main_tab1:
			activity.tabManager.pageIndex = 1;

			break;
		case R.id.main_tab2:
		//+++  点击我的时判断是否登陆
			SharedPreferences sp = activity.getSharedPreferences(Constants.PREF_NAME,
					Context.MODE_PRIVATE);
			String token = sp.getString(Constants.TOKEN, "");
			if(token.equals("")||token==null){
				Intent intent2=new Intent(activity,LoginGaiAct.class);
				activity.startActivity(intent2);
			}else{
				activity.tabManager.pageIndex = 2;
			}
			break;
		case R.id.main_tab3:	
			activity.tabManager.pageIndex = 3;

			break;
		}
		// Runs for every click, so a blocked tab 2 reselects the previously current tab.
		activity.tabManager.tabHost.setCurrentTab(activity.tabManager.pageIndex);
	}

}
