/*
 * Applies lookup and verification results to RetrieveAct. A successful lookup moves the activity
 * to step 2 and stores the user id, email, phone, question and record id, which the option
 * listeners read later. It also fills the views for whichever contact methods are present. A
 * successful verification moves to step 2 and stores only the user id. Failures show the
 * ErrorMessages text for errorCode, and the progress dialog closes after every message.
 */
package com.rd.tbjf.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.HashMap;

class RetrieveResultHandler extends Handler {
	final RetrieveAct retrieveAct;

	RetrieveResultHandler(RetrieveAct act) {
		this.retrieveAct = act;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		ArrayList retrieveResult = bundle.getParcelableArrayList(Constants.RETRIEVE_RESULT);
		ArrayList verifyResult = bundle.getParcelableArrayList(Constants.VERIFY_RESULT);
		if (retrieveResult != null) {
			// Only the first map of the list is read, and resultCode "1" is the success case.
			HashMap<String, String> data = (HashMap<String, String>) retrieveResult.get(0);
			String resultCode = data.get("resultCode");
			if (resultCode.equals("1")) {
				retrieveAct.setStep(2);
				System.out.println("找回方式");
				retrieveAct.userId = data.get("userId");
				retrieveAct.email = data.get("email");
				retrieveAct.phone = data.get("phone");
				retrieveAct.question = data.get("question");
				retrieveAct.recordId = data.get("id");
				// Each view is filled only when its value is non-empty, so an absent value leaves
				// the view's previous text. Phone and email go through RetrieveAct.maskPhone and
				// maskEmail, while the question is shown as it is.
				if (retrieveAct.phone != null && !retrieveAct.phone.equals("")) {
					retrieveAct.phoneView.setText(RetrieveAct.maskPhone(retrieveAct.phone));
				}
				if (retrieveAct.email != null && !retrieveAct.email.equals("")) {
					retrieveAct.emailView.setText(RetrieveAct.maskEmail(retrieveAct.email));
				}
				if (retrieveAct.question != null && !retrieveAct.question.equals("")) {
					retrieveAct.questionView.setText(retrieveAct.question);
				}
			} else {
				retrieveAct.showMessage(ErrorMessages.getMessage(data.get("errorCode")));
			}
		}
		if (verifyResult != null) {
			HashMap<String, String> data = (HashMap<String, String>) verifyResult.get(0);
			String resultCode = data.get("resultCode");
			if (resultCode.equals("1")) {
				retrieveAct.setStep(2);
				System.out.println("找回方式");
				// Unlike the lookup branch, this one leaves email, phone, question and recordId as
				// they were.
				retrieveAct.userId = data.get("userId");
			} else {
				retrieveAct.showMessage(ErrorMessages.getMessage(data.get("errorCode")));
			}
		}
		retrieveAct.progressDialog.dismiss();
		super.handleMessage(msg);
	}
}
