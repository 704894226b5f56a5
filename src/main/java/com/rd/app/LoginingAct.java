package com.rd.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.app.tools.Constants;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.tools.task.HashMapFetchTask;

import java.util.ArrayList;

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
		String account = sp.getString(Constants.CURRENT_ACCOUNT, "");
		String token = sp.getString(Constants.KEY_TOKEN, "");
		ArrayList<String> paramNames = new ArrayList<String>();
		ArrayList<String> paramValues = new ArrayList<String>();
		paramNames.add("account");
		paramValues.add(account);
		paramNames.add(Constants.KEY_TOKEN);
		paramValues.add(token);
		paramNames.add(Constants.KEY_APP_ID);
		paramValues.add(MyApplication.appId);
		paramNames.add(Constants.KEY_SERVICE);
		paramValues.add("login");
		paramNames.add(Constants.KEY_SIGN_ALGORITHM);
		paramValues.add(app.signAlgorithm);
		String[] params = { "account=" + account, Constants.KEY_TOKEN + "=" + token,
				Constants.KEY_APP_ID + "=" + MyApplication.appId,
				Constants.KEY_SERVICE + "=login",
				Constants.KEY_SIGN_ALGORITHM + "=" + app.signAlgorithm };
		paramNames.add(Constants.KEY_SIGN);
		paramValues.add(new SignBuilder().sign(params));
		new Thread(new HashMapFetchTask(this, app, new LoginHandler(this), paramNames, paramValues)).start();
	}
}
