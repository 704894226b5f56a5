/*
 * Handles the login result posted back to LoginAct. The bundle's login list holds one map, and a
 * resultCode of "1" marks success. On success it shows a toast, saves the returned profile to the
 * session preferences, marks the app for refresh, opens lock setup and finishes LoginAct. On
 * failure it shows the mapped error instead. Unlike GaiResultHandler, it saves no session value
 * and no current account.
 */
package com.rd.tbjf.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.gustruelock.LockSetupActivity;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class LoginResultHandler extends Handler {
	
	final LoginAct activity;

	LoginResultHandler(LoginAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		bundle.getSerializable(Constants.LOGIN_RESULT_KEY);
		ArrayList login_result = bundle.getParcelableArrayList(Constants.LOGIN_RESULT_KEY);
		if (login_result != null) {
			// Only the first map is read, so the list must hold at least one element.
			HashMap map = (HashMap) login_result.get(0);
			String resultCode = (String)map.get("resultCode");
			if (resultCode.equals("1")) {	// success
				activity.showToast("登录成功");
				// Every field goes through one editor into the private session preferences and is
				// written in a single commit.
				SharedPreferences sp = activity.getSharedPreferences(Constants.SESSION_PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString(Constants.KEY_USER_ID, (String)map.get(Constants.KEY_USER_ID));
				editor.putString(Constants.KEY_TOKEN, (String)map.get(Constants.KEY_TOKEN));
				editor.putString(Constants.KEY_NICKNAME, (String)map.get(Constants.KEY_NICKNAME));
				editor.putString(Constants.KEY_AVATAR, (String)map.get(Constants.KEY_AVATAR));
				editor.putString(Constants.KEY_PHONE, (String)map.get(Constants.KEY_PHONE));
				editor.putString(Constants.KEY_ACCOUNT, (String)map.get(Constants.KEY_ACCOUNT));
				editor.putString(Constants.KEY_REGION, (String)map.get(Constants.KEY_REGION));
				editor.putString(Constants.KEY_LEVEL, (String)map.get(Constants.KEY_LEVEL));
				editor.putString(Constants.KEY_GENDER, (String)map.get(Constants.KEY_GENDER));
				editor.putString(Constants.KEY_BIRTHDAY, (String)map.get(Constants.KEY_BIRTHDAY));
				editor.putString(Constants.KEY_EMAIL, (String)map.get(Constants.KEY_EMAIL));
				editor.putString(Constants.KEY_REAL_NAME, (String)map.get(Constants.KEY_REAL_NAME));
				editor.putString(Constants.KEY_REAL_NAME_STATUS, (String)map.get(Constants.KEY_REAL_NAME_STATUS));
				editor.putString(Constants.KEY_PAY_PASSWORD_SET, (String)map.get(Constants.KEY_PAY_PASSWORD_SET));
				editor.putString(Constants.KEY_BANK_BOUND, (String)map.get(Constants.KEY_BANK_BOUND));
				// An in-memory flag on the application object, set apart from the saved values.
				activity.app.needsRefresh = true;
				editor.putInt(Constants.KEY_LOGIN_COUNT, 0);
				// Login time is saved as seconds since the epoch, and the login count is reset to
				// zero.
				editor.putLong(Constants.KEY_LOGIN_TIME, System.currentTimeMillis() / 1000L);
				editor.commit();
				
				// The lock setup screen is started before LoginAct finishes, so the user moves
				// straight on to it.
				Intent lockSetupIntent = new Intent(activity, LockSetupActivity.class);
				activity.startActivity(lockSetupIntent);
				activity.finish();
			} else {	// failure
				String errorCode = (String)map.get("errorCode");
				String errorMsg =  ErrorMessages.getErrorMessage(errorCode);
				// The server errorCode is mapped to readable text by ErrorMessages.
				activity.showToast(errorMsg);
			}
		}
		// Dismissed whether the result was success, failure or missing.
		activity.loadingDialog.dismiss();
		super.handleMessage(msg);
	}

}
