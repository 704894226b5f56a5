/*
 * Handles the app3 button on NewStartAct. It stores istart as "yes" and the current version name
 * in the activity's preferences, flags the application as a first start, then opens LoginGaiAct
 * and closes NewStartAct.
 */
package com.rd.app;

import android.content.Intent;
import android.view.View;

import com.rd.tbjf.login.LoginGaiAct;

class NewStartClickListener implements View.OnClickListener {

	final NewStartAct activity;

	NewStartClickListener(NewStartAct newStartAct) {
		activity = newStartAct;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app3:
			android.content.SharedPreferences.Editor editor = activity.preferences.edit();
			editor.putString("istart", "yes");
			/*
			 * 取得当前版本名，并存储到系统配置中去
			 */
			
			editor.putString("versionName", activity.getVersionName());
			// The preferences are committed before the next screen starts, so they are saved even
			// if the process ends soon after.
			editor.commit();
			((com.rd.tbjf.custom.MyApplication) activity.getApplication()).isFirstStart = true;
			Intent intent = new Intent(activity, LoginGaiAct.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		}
	}
}
