/*
 * Handles results for RegGaiAct on the Handler's thread. A message bundle may carry a send-code
 * result list, a register result list, or both, and each is read from its first element as a
 * string map. A send-code success starts a RegGaiCountDownTimer. A register success saves the
 * returned account fields to shared preferences, marks the app logged in, stores the red packet
 * values and moves on to LockSetupActivity. Failures show the looked-up error text, and
 * RegGaiAct's loading dialog is dismissed after every message.
 */
package com.rd.tbjf.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.gustruelock.LockSetupActivity;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class RegGaiHandler extends Handler {
	/**
	 * Activity whose button, preferences, app state and loading dialog this handler updates.
	 */
	final RegGaiAct regGaiAct;

	RegGaiHandler(RegGaiAct regGaiAct) {
		this.regGaiAct = regGaiAct;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		// A key missing from the bundle gives null, and that null is what skips the matching
		// branch below.
		ArrayList responseDataSendCode = data
				.getParcelableArrayList(Constants.SEND_CODE_RESULTS);
		ArrayList responseDataRegister = data
				.getParcelableArrayList(Constants.REGISTER_RESULTS);
		if (responseDataSendCode != null) {
			String resultCode;
			// Only the first element is read, so the list is expected to hold one response map.
			HashMap<String, String> response = (HashMap<String, String>) responseDataSendCode.get(0);
			resultCode = response.get("resultCode");
			// 判断结果
			if (resultCode.equals("1")) {
				// "1" means success: 60000 ms at 1000 ms per tick shows a count from about 59 down
				// before the button is restored.
				new RegGaiCountDownTimer(regGaiAct, 60000, 1000).start();
			} else {
				// Any other result code is a failure, and errorCode is mapped to text by
				// ErrorMessages.lookup.
				String errorCode = response.get("errorCode");
				regGaiAct.showToast(ErrorMessages.lookup(errorCode));
			}
		}

		if (responseDataRegister != null) {
			String resultCode;
			HashMap<String, String> response = (HashMap<String, String>) responseDataRegister.get(0);
			resultCode = response.get("resultCode");

			if (resultCode.equals("1")) {
				// 设置成已登录
				SharedPreferences prefs = regGaiAct.getSharedPreferences(
						Constants.PREFS_NAME, Activity.MODE_PRIVATE);
				Editor prefsEditor = prefs.edit();

				// Each value is stored under its own response key, so the response keys and the
				// preference keys must match.
				prefsEditor.putString(Constants.PREF_TOKEN,
						response.get(Constants.PREF_TOKEN));
				prefsEditor.putString(Constants.KEY_USER_ID,
						response.get(Constants.KEY_USER_ID));
				prefsEditor.putString(Constants.PREF_NICK,
						response.get(Constants.PREF_NICK));
				prefsEditor.putString(Constants.PREF_AVATAR,
						response.get(Constants.PREF_AVATAR));
				prefsEditor.putString(Constants.PREF_PHONE,
						response.get(Constants.PREF_PHONE));
				prefsEditor.putString(Constants.PREF_SESSION,
						response.get(Constants.PREF_SESSION));
				prefsEditor.putString(Constants.PREF_EMAIL,
						response.get(Constants.PREF_EMAIL));
				prefsEditor.putString(Constants.PREF_LEVEL,
						response.get(Constants.PREF_LEVEL));
				prefsEditor.putString(Constants.PREF_BALANCE,
						response.get(Constants.PREF_BALANCE));
				prefsEditor.putString(Constants.PREF_STATUS,
						response.get(Constants.PREF_STATUS));
				prefsEditor.putString(Constants.PREF_REAL_NAME,
						response.get(Constants.PREF_REAL_NAME));
				prefsEditor.putString(Constants.PREF_CARD,
						response.get(Constants.PREF_CARD));

				// The counter restarts at 0, and the time is kept in seconds, e.g. 1700000000123
				// ms is stored as 1700000000.
				prefsEditor.putInt(Constants.PREF_LOGIN_COUNT, 0);
				prefsEditor.putLong(Constants.PREF_LOGIN_TIME,
						System.currentTimeMillis() / 1000);

				// commit() is synchronous, so the data is saved before lock setup starts.
				prefsEditor.commit();

				regGaiAct.app.isLoggedIn = true;
				// 设置红包
				regGaiAct.app.redPacketMoney = response
						.get(Constants.KEY_RED_MONEY);
				regGaiAct.app.redPacketOpen = response.get(Constants.KEY_RED_OPEN);
				regGaiAct.app.redPacketCount = response
						.get(Constants.KEY_RED_COUNT);

				// Lock setup starts before this activity finishes, so back from it does not return
				// to this form.
				regGaiAct.startActivity(new Intent(regGaiAct,
						LockSetupActivity.class));
				regGaiAct.finish();
			} else {
				String errorCode = response.get("errorCode");
				regGaiAct.showToast(ErrorMessages.lookup(errorCode));
			}
		}

		// Runs on every message, after both branches.
		regGaiAct.loadingDialog.dismiss();
		super.handleMessage(msg);
	}
}
