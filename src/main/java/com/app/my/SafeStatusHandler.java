/*
 * Turns a safety-centre answer into screen updates and one follow-up message. The answer map is
 * read from the message, and a success is drawn through the screen's show method. The screen's
 * messageHandler then always receives a message that carries an error text, a toast, or nothing.
 */
package com.app.my;

import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.HashMap;

/**
 * The answer of a safety-centre request: a success is shown on the screen, then the error, or the
 * success toast when one is given, goes on to the screen's message handler.
 */
class SafeStatusHandler extends Handler {
	final SafeStatusAct activity;
	private final String successToast;

	SafeStatusHandler(SafeStatusAct activity, String successToast) {
		this.activity = activity;
		this.successToast = successToast;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		HashMap<String, String> answer = (HashMap<String, String>) msg.getData()
				.getParcelableArrayList(Constants.KEY_HASH_MAP).get(0);
		Message next = new Message();
		// resultCode must be present; calling equals on a missing code throws.
		if (answer.get("resultCode").equals("1")) {
			activity.show(answer);
			if (successToast != null) {
				next.getData().putString(Constants.KEY_TOAST_MSG, successToast);
			}
		} else {
			next.getData().putString(Constants.KEY_ERROR_MSG, ErrorMessages.getMessage(answer.get("errorCode")));
		}
		activity.messageHandler.sendMessage(next);
	}
}
