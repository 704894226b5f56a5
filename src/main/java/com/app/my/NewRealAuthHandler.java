/*
 * Handles the real-name verification result sent to NewRealAct under Constants.REAL_NAME_RESULT.
 * On resultCode "1" it either updates the in-memory user info or shows a success toast, depending
 * on REAL_NAME_FLAG. It then asks AppStateUtil to refresh the user info, writes status flags to
 * shared preferences and finishes the screen. A missing or expired token opens login, and other
 * errors show a toast. The progress dialog is dismissed after every message.
 */
package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class NewRealAuthHandler extends Handler {
	final NewRealAct activity;

	NewRealAuthHandler(NewRealAct activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		ArrayList<?> resultList = bundle
				.getParcelableArrayList(Constants.REAL_NAME_RESULT);
		if (resultList != null) {
			HashMap<?, ?> result = (HashMap<?, ?>) resultList
					.get(0);
			String resultCode = (String) result.get("resultCode");
			if (resultCode.equals("1")) {
				// When the flag is "1", the server's name and id card are copied into userInfo and
				// realNameStatus is set to "1". Any other flag value only toasts 实名认证成功
				// ("verification succeeded").
				if (((String) result.get(Constants.REAL_NAME_FLAG)).equals("1")) {
					this.activity.saveAuthInfo("", "");
					this.activity.userInfo.realNameStatus = "1";
					this.activity.userInfo.realName = ((String) result
							.get(Constants.REAL_NAME));
					this.activity.userInfo.idCard = ((String) result
							.get(Constants.ID_CARD));
				} else {
					this.activity.showToast("实名认证成功");
				}
				AppStateUtil.refreshUserInfo();
				// Both branches then store real-name and auth status "1", the pay password the
				// request set, plus the name as typed rather than the server's, before finishing.
				SharedPreferences preferences = this.activity
						.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences
						.edit();
				editor.putString(Constants.PREF_REAL_STATUS, "1");
				editor.putString(Constants.PREF_AUTH_STATUS, "1");
				editor.putString(Constants.KEY_PAY_PASSWORD_SET, "1");
				editor.putString(Constants.PREF_REAL_NAME, this.activity.nameEdit
						.getText().toString().trim());
				// commit writes synchronously, so the values are stored before finish closes the
				// screen.
				editor.commit();
				this.activity.finish();
			} else if (((String) result.get("errorCode"))
					.equals("TOKEN_NOT_EXIST")) {
				// Login is started without finishing this screen; the expired-token branch below
				// does the same.
				this.activity.startActivity(new Intent(this.activity,
						LoginGaiAct.class));
			} else if (((String) result.get("errorCode"))
					.equals("TOKEN_EXPIRED")) {
				this.activity.startActivity(new Intent(this.activity,
						LoginGaiAct.class));
			} else {
				this.activity.showToast(ErrorMessages.getMessage((String) result
						.get("errorCode")));
			}
		}
		// Runs even when the message carries no result list.
		this.activity.progressDialog.dismiss();
		super.handleMessage(msg);
	}
}
