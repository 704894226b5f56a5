/*
 * Applies the results of RetrievePhoneAct's requests from the message bundle. A sent code starts
 * the resend countdown, a verified code moves the activity to step 2 and wires the password form,
 * and a successful reset shows a notice and finishes the activity. The three keys are checked
 * independently, in the order send, verify, reset. Failures show the ErrorMessages text for the
 * reply's errorCode, and the loading dialog closes after every message.
 */
package com.rd.tbjf.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.rd.app.R;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class RetrievePhoneResultHandler extends Handler {
	final RetrievePhoneAct retrievePhoneAct;

	RetrievePhoneResultHandler(RetrievePhoneAct act) {
		this.retrievePhoneAct = act;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		ArrayList verifyResult = bundle.getParcelableArrayList(Constants.VERIFY_RESULT);
		ArrayList sendCodeResult = bundle.getParcelableArrayList(Constants.SEND_CODE_RESULT);
		ArrayList resetResult = bundle.getParcelableArrayList(Constants.RESET_RESULT);
		if (sendCodeResult != null) {
			// Only the first map of the list is read, and resultCode "1" is the success case.
			HashMap<String, String> data = (HashMap<String, String>) sendCodeResult.get(0);
			String resultCode = data.get("resultCode");
			if (resultCode.equals("1")) {
				// 60 * 1000 = 60 000 ms with 1 000 ms ticks; each successful send starts its own
				// timer, which the activity cancels when it is destroyed.
				retrievePhoneAct.countdownTimer = new RetrievePhoneCountdownTimer(retrievePhoneAct, 60 * 1000, 1000);
				retrievePhoneAct.countdownTimer.start();
			} else {
				retrievePhoneAct.showMessage(ErrorMessages.getMessage(data.get("errorCode")));
			}
		}
		if (verifyResult != null) {
			HashMap<String, String> data = (HashMap<String, String>) verifyResult.get(0);
			String resultCode = data.get("resultCode");
			if (resultCode.equals("1")) {
				// The password inputs are looked up after setStep(2), and
				// RetrievePhoneNextListener later reads them through this handler's activity
				// reference.
				retrievePhoneAct.setStep(2);
				retrievePhoneAct.userId = data.get("userId");
				retrievePhoneAct.titleText.setText("重置密码");
				retrievePhoneAct.passwordInput = (EditText) retrievePhoneAct.findViewById(R.id.retrieve_phone_password);
				retrievePhoneAct.repasswordInput = (EditText) retrievePhoneAct
						.findViewById(R.id.retrieve_phone_repassword);
				// The next button is not kept in a field; the listener is set directly on the view
				// that is found.
				retrievePhoneAct.findViewById(R.id.retrieve_phone_next_btn)
						.setOnClickListener(new RetrievePhoneNextListener(RetrievePhoneResultHandler.this));
			} else {
				retrievePhoneAct.showMessage(ErrorMessages.getMessage(data.get("errorCode")));
			}
		}
		if (resetResult != null) {
			HashMap<String, String> data = (HashMap<String, String>) resetResult.get(0);
			String resultCode = data.get("resultCode");
			if (resultCode.equals("1")) {
				retrievePhoneAct.showMessage("修改成功");
				// Unlike RetrievePhoneGaiResultHandler, this branch sets no passwordChanged flag
				// before finishing.
				retrievePhoneAct.finish();
			} else {
				retrievePhoneAct.showMessage(ErrorMessages.getMessage(data.get("errorCode")));
			}
		}
		// This is outside every branch, so the dialog also closes after failures or for a message
		// with none of the keys.
		retrievePhoneAct.loadingDialog.dismiss();
		super.handleMessage(msg);
	}
}
