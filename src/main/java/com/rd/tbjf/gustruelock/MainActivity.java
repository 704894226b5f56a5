/*
 * Entry screen for the lock feature. On create it opens the lock screen whenever a pattern string
 * is stored, and its buttons start pattern setup or clear the lock preferences.
 */
package com.rd.tbjf.gustruelock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.rd.app.R;
import com.app.tools.Constants;

/**
 * Opens the lock screen when a pattern is saved, and lets the user set or clear the pattern.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		SharedPreferences prefs = getSharedPreferences(Constants.LOCK_PREFS_NAME,
				MODE_PRIVATE);
		String pattern = prefs.getString(Constants.LOCK_PATTERN_KEY, null);
		if (pattern != null) {
			Intent lockIntent = new Intent(MainActivity.this, LockActivity.class);
			startActivity(lockIntent);
		}
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.lock:
				startActivity(new Intent(this, LockSetupActivity.class));
				break;
			case R.id.unlock:
				SharedPreferences prefs = getSharedPreferences(Constants.LOCK_PREFS_NAME,
						MODE_PRIVATE);
				// Clearing the whole lock preferences file removes the pattern, so no lock screen
				// opens on the next start and LockActivity would close at once.
				prefs.edit().clear().commit();
				break;
		}
	}
	
}
