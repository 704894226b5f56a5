/*
 * Applies the results of RetrievePhoneGaiAct's three requests (send code, verify and reset
 * password), which arrive as map lists in the message bundle. Each key is checked on its own, so
 * one message can carry several results; they are handled in the order send, verify, reset. A
 * successful verification switches to the password layout and wires the password form. A
 * successful reset flags the password as changed and finishes the activity. The loading dialog
 * closes after every message.
 */
package com.rd.tbjf.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.rd.app.R;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class RetrievePhoneGaiResultHandler extends Handler {
	final RetrievePhoneGaiAct retrievePhoneGaiAct;

	RetrievePhoneGaiResultHandler(RetrievePhoneGaiAct act) {
		this.retrievePhoneGaiAct = act;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		ArrayList verifyResult = bundle.getParcelableArrayList(Constants.VERIFY_RESULT);
		ArrayList sendCodeResult = bundle.getParcelableArrayList(Constants.SEND_CODE_RESULT);
		ArrayList resetResult = bundle.getParcelableArrayList(Constants.RESET_RESULT);
		// Only the first map of each list is read, and resultCode "1" is success; any other code
		// shows the ErrorMessages text for errorCode as a toast.
		if (sendCodeResult != null) {
			HashMap<String, String> data = (HashMap<String, String>) sendCodeResult.get(0);
			String resultCode = data.get("resultCode");
			if (resultCode.equals("1")) {
				// The timer runs for 60 * 1000 = 60 000 ms with a tick every 1 000 ms, and it is
				// held only in this local variable.
				CountDownTimer countdownTimer = new RetrievePhoneGaiCountdownTimer(retrievePhoneGaiAct, 60 * 1000, 1000);
				countdownTimer.start();
			} else {
				retrievePhoneGaiAct.showToast(ErrorMessages.getMessage(data.get("errorCode")));
			}
		}
		if (verifyResult != null) {
			HashMap<String, String> data = (HashMap<String, String>) verifyResult.get(0);
			String resultCode = data.get("resultCode");
			if (resultCode.equals("1")) {
				retrievePhoneGaiAct.verifyLayout.setVisibility(View.GONE);
				retrievePhoneGaiAct.phoneLayout.setVisibility(View.VISIBLE);
				retrievePhoneGaiAct.userId = data.get("userId");
				retrievePhoneGaiAct.titleText.setText("重置密码");
				// The password inputs and button are looked up here, after the layout switch. The
				// watchers and the submit listener created below read them through this handler's
				// activity reference.
				retrievePhoneGaiAct.passwordInput = (EditText) retrievePhoneGaiAct.findViewById(R.id.retrieve_phone_password);
				retrievePhoneGaiAct.confirmInput = (EditText) retrievePhoneGaiAct
						.findViewById(R.id.retrieve_phone_repassword);
				retrievePhoneGaiAct.retrieveButton = (Button) retrievePhoneGaiAct.findViewById(R.id.retrieve_phone_next_btn);
				retrievePhoneGaiAct.passwordInput.addTextChangedListener(new RetrievePhoneGaiPasswordWatcher(RetrievePhoneGaiResultHandler.this));
				retrievePhoneGaiAct.confirmInput.addTextChangedListener(new RetrievePhoneGaiRepasswordWatcher(RetrievePhoneGaiResultHandler.this));
				retrievePhoneGaiAct.retrieveButton.setOnClickListener(new RetrievePhoneGaiSubmitClickListener(RetrievePhoneGaiResultHandler.this));
			} else {
				retrievePhoneGaiAct.showToast(ErrorMessages.getMessage(data.get("errorCode")));
			}
		}
		if (resetResult != null) {
			HashMap<String, String> data = (HashMap<String, String>) resetResult.get(0);
			String resultCode = data.get("resultCode");
			if (resultCode.equals("1")) {
				retrievePhoneGaiAct.showToast("修改成功");
				// Sets the same passwordChanged flag that the back and close listeners set, before
				// finishing.
				retrievePhoneGaiAct.app.passwordChanged = true;
				retrievePhoneGaiAct.finish();
			} else {
				retrievePhoneGaiAct.showToast(ErrorMessages.getMessage(data.get("errorCode")));
			}
		}
		// This is outside every branch, so the dialog also closes after failures or for a message
		// with none of the three keys.
		retrievePhoneGaiAct.loadingDialog.dismiss();
		super.handleMessage(msg);
	}
}
