/*
 * When RetrieveAct has a non-empty phone, opens RetrievePhoneAct with type "1" and the phone,
 * question, record id and user id as extras; otherwise it shows a fixed message and prints it.
 * RetrieveQuestionOptionListener sends the same extras with type "2".
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class RetrievePhoneOptionListener implements View.OnClickListener {
	final RetrieveAct retrieveAct;

	RetrievePhoneOptionListener(RetrieveAct act) {
		this.retrieveAct = act;
	}

	@Override
	public void onClick(View v) {
		if (retrieveAct.phone != null && !retrieveAct.phone.equals("")) {
			Intent intent = new Intent(retrieveAct, RetrievePhoneAct.class);
			intent.putExtra(Constants.TYPE, "1");
			// Appending "" turns each value into a String, so a null question or id arrives as the
			// text "null".
			intent.putExtra(Constants.PHONE, retrieveAct.phone + "");
			intent.putExtra(Constants.QUESTION, retrieveAct.question + "");
			intent.putExtra(Constants.ID, retrieveAct.recordId + "");
			intent.putExtra(Constants.USER_ID, retrieveAct.userId + "");
			retrieveAct.startActivity(intent);
		} else {
			retrieveAct.showMessage("未绑定手机");
			System.out.println("未绑定手机");
		}
	}
}
