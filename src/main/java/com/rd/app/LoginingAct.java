/*
 * onCreate starts two background threads. One runs LoginDelayTask with this activity. The other
 * runs a HashMapFetchTask that sends a signed login request, with the answer going to
 * LoginHandler. Nothing here orders the two threads.
 */
package com.rd.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.app.tools.Constants;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.tools.task.HashMapFetchTask;

/**
 * The splash of a returning user: logs in again with the stored account in the background and
 * opens the main tabs after 3 seconds.
 */
public class LoginingAct extends Activity {

	int finishFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_logining);
		new Thread(new LoginDelayTask(this)).start();
		login();
	}

	private void login() {
		MyApplication app = (MyApplication) getApplication();
		SharedPreferences sp = getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE);
		// When no account is stored, the empty default is sent as the account.
		String account = sp.getString(Constants.CURRENT_ACCOUNT, "");
		SignedParams params = SignedParams.withToken(this, "login", "account", account);
		new Thread(new HashMapFetchTask(this, app, new LoginHandler(this), params.names, params.values)).start();
	}
}
