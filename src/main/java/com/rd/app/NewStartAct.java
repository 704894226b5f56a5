/*
 * onCreate reads two values from the qz_start preferences. Only when istart is "yes" and the
 * stored versionName equals the installed one does it forward to LoginingAct and finish; otherwise
 * it shows the guide layout with NewStartClickListener on its start view. Nothing in this class
 * writes those values.
 */
package com.rd.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The launcher. The first start of each version shows the guide, whose start button opens login;
 * later starts go straight to the auto-login splash.
 */
public class NewStartAct extends Activity {

	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("qz_start", MODE_PRIVATE);
		if (preferences.getString("istart", "").equals("yes")
				&& preferences.getString("versionName", "").equals(getVersionName())) {
			startActivity(new Intent(this, LoginingAct.class));
			// finish keeps the launcher off the back stack, and the return skips setting up the
			// guide.
			finish();
			return;
		}
		setContentView(R.layout.act_new_start);
		findViewById(R.id.app3).setOnClickListener(new NewStartClickListener(this));
	}

	String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty name never equals a stored non-empty one, so a failed lookup shows the
			// guide again.
			return "";
		}
	}
}
