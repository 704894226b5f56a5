/*
 * Processes background results posted to LoginGaiAct. The bundle may hold a phone lookup result, a
 * login result, or both. Each is a list whose first element is a map of string fields, and a
 * resultCode of "1" means success. A lookup success either shows the password panel or opens
 * registration. A login success saves the returned profile to the session preferences, opens lock
 * setup and finishes the activity. Failures show a mapped error toast, and the loading dialog is
 * then dismissed.
 */
package com.rd.tbjf.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.gustruelock.LockSetupActivity;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class GaiResultHandler extends Handler {
	
	final LoginGaiAct activity;

	GaiResultHandler(LoginGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		ArrayList card_result = bundle.getParcelableArrayList(Constants.CARD_RESULT_KEY);
		ArrayList login_result = bundle.getParcelableArrayList(Constants.LOGIN_RESULT_KEY);
		
		if (card_result != null) {
			// Only the first map in the list is read, so the list must not be empty.
			HashMap lookupResponse = (HashMap) card_result.get(0);
			String lookupResultCode = (String)lookupResponse.get("resultCode");
			if (lookupResultCode.equals("1")) {	// success
				// Stored on the activity so that RetrievePhoneClickListener can later pass it on
				// to the retrieve-phone screen.
				activity.cardExist = (String)lookupResponse.get("cardExist");
				// if phone already exists
				if (((String)lookupResponse.get("phoneExist")).equals("1")) {
					// The phone is already registered, so the screen switches in place to the
					// password panel. loginMode lets back and cancel return to the phone panel.
					activity.registerPanel.setVisibility(View.GONE);
					activity.loginPanel.setVisibility(View.VISIBLE);
					activity.titleText.setText("登录");
					activity.loginMode = true;
				} else {
					// The phone is not registered, so the number goes to the registration screen.
					// loginMode is still set, so pressing back afterwards shows the phone panel
					// again instead of closing.
					Intent gai_intent = new Intent(activity, RegGaiAct.class);
					gai_intent.putExtra("mobile", activity.phone);
					activity.startActivity(gai_intent);
					activity.loginMode = true;
				}
			} else {	// failure
				// The server's errorCode is turned into display text by ErrorMessages before the
				// toast.
				String lookupErrorCode = (String)lookupResponse.get("errorCode");
				String lookupErrorMsg =  ErrorMessages.getErrorMessage(lookupErrorCode);
				activity.showToast(lookupErrorMsg);
			}
		}
		
		if (login_result != null) {
			HashMap loginResponse = (HashMap) login_result.get(0);
			String loginResultCode = (String)loginResponse.get("resultCode");
			if (loginResultCode.equals("1")) {	// success
				// Current time in whole seconds since the epoch, stored as an int.
				activity.sessionState.lastActiveTime = (int)(System.currentTimeMillis() / 1000L);
				// All profile fields go into one private preferences file through a single editor,
				// and the commit below writes them together.
				SharedPreferences sp = activity.context.getSharedPreferences(Constants.SESSION_PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString(Constants.KEY_USER_ID, (String)loginResponse.get(Constants.KEY_USER_ID));
				editor.putString(Constants.KEY_TOKEN, (String)loginResponse.get(Constants.KEY_TOKEN));
				editor.putString(Constants.KEY_NICKNAME, (String)loginResponse.get(Constants.KEY_NICKNAME));
				editor.putString(Constants.KEY_AVATAR, (String)loginResponse.get(Constants.KEY_AVATAR));
				editor.putString(Constants.KEY_PHONE, (String)loginResponse.get(Constants.KEY_PHONE));
				editor.putString(Constants.KEY_ACCOUNT, (String)loginResponse.get(Constants.KEY_ACCOUNT));
				editor.putString(Constants.KEY_REGION, (String)loginResponse.get(Constants.KEY_REGION));
				editor.putString(Constants.KEY_LEVEL, (String)loginResponse.get(Constants.KEY_LEVEL));
				editor.putString(Constants.KEY_GENDER, (String)loginResponse.get(Constants.KEY_GENDER));
				editor.putString(Constants.KEY_BIRTHDAY, (String)loginResponse.get(Constants.KEY_BIRTHDAY));
				editor.putString(Constants.KEY_EMAIL, (String)loginResponse.get(Constants.KEY_EMAIL));
				editor.putString(Constants.KEY_REAL_NAME, (String)loginResponse.get(Constants.KEY_REAL_NAME));
				editor.putString(Constants.KEY_SESSION, (String)loginResponse.get(Constants.KEY_SESSION));
				editor.putString(Constants.KEY_REAL_NAME_STATUS, (String)loginResponse.get(Constants.KEY_REAL_NAME_STATUS));
				editor.putString(Constants.KEY_PAY_PASSWORD_SET, (String)loginResponse.get(Constants.KEY_PAY_PASSWORD_SET));
				editor.putString(Constants.KEY_BANK_BOUND, (String)loginResponse.get(Constants.KEY_BANK_BOUND));
				// This flag is kept in memory on the session state, not in the preferences file.
				activity.sessionState.needsRefresh = true;
				editor.putInt(Constants.KEY_LOGIN_COUNT, 0);
				// Login time is stored in epoch seconds, the same unit as lastActiveTime above.
				editor.putLong(Constants.KEY_LOGIN_TIME, System.currentTimeMillis() / 1000L);
				
				// The current account is saved through UserPrefs, apart from this editor.
				UserPrefs.setCurrentAccount((String)loginResponse.get(Constants.KEY_CURRENT_ACCOUNT));
				// commit writes synchronously, so the saved session exists before the lock setup
				// screen starts.
				editor.commit();
				
				// After a successful login the lock setup screen is started, the app state is
				// reset, and this activity is finished.
				Intent lockSetupIntent = new Intent(activity, LockSetupActivity.class);
				activity.startActivity(lockSetupIntent);
				AppStateUtil.resetAppState();
				activity.finish();
			} else {	// failure
				String loginErrorCode = (String)loginResponse.get("errorCode");
				String loginErrorMsg =  ErrorMessages.getErrorMessage(loginErrorCode);
				activity.showToast(loginErrorMsg);
			}
		}		
		// Runs after both branches, so the dialog closes after success as well as failure.
		activity.loadingDialog.dismiss();
		super.handleMessage(msg);
	}

}
