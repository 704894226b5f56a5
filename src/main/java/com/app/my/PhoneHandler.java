/*
 * Handles both of PhoneAct's replies, send-code and bind-phone, each read from its own key, so one
 * message may carry either or both. A successful send starts a 60-second countdown with a 1-second
 * interval. A successful bind toasts 认证成功 ("verified"), stores auth status "1" and the phone
 * number in shared preferences, and finishes the screen. Failures show an ErrorMessages toast, and
 * the progress dialog is dismissed every time.
 */
package com.app.my;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class PhoneHandler extends Handler {
	final PhoneAct activity;

	PhoneHandler(PhoneAct activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		ArrayList<?> sendCodeResult = bundle
				.getParcelableArrayList(Constants.SEND_CODE_RESULT);
		ArrayList<?> submitResult = bundle
				.getParcelableArrayList(Constants.BIND_PHONE_RESULT);
		if (sendCodeResult != null) {
			HashMap<?, ?> result = (HashMap<?, ?>) sendCodeResult.get(0);
			String resultCode = (String) result.get("resultCode");
			if (resultCode.equals("1")) {
				new PhoneCountDownTimer(this.activity, 60000L, 1000L)
						.start();
			} else {
				this.activity.showToast(ErrorMessages.getMessage((String) result
						.get("errorCode")));
			}
		}
		if (submitResult != null) {
			HashMap<?, ?> result = (HashMap<?, ?>) submitResult.get(0);
			String resultCode = (String) result.get("resultCode");
			if (resultCode.equals("1")) {
				this.activity.showToast("认证成功");
				SharedPreferences.Editor editor = this.activity
						.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit();
				editor.putString(Constants.PREF_AUTH_STATUS, "1");
				// The phone is the value the submit listener read from the field before sending
				// the request.
				editor.putString(Constants.PREF_PHONE, this.activity.phone);
				editor.commit();
				this.activity.finish();
			} else {
				this.activity.showToast(ErrorMessages.getMessage((String) result
						.get("errorCode")));
			}
		}
		this.activity.progressDialog.dismiss();
		super.handleMessage(msg);
	}
}
