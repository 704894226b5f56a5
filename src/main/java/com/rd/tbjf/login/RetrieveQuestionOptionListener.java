/*
 * When RetrieveAct has a non-empty security question, opens RetrievePhoneAct with type "2" and the
 * same phone, question, record id and user id extras that the phone option sends. Otherwise it
 * shows a fixed message and prints it.
 */
package com.rd.tbjf.login;

import android.content.Intent;
import android.view.View;

import com.app.tools.Constants;

class RetrieveQuestionOptionListener implements View.OnClickListener {
	final RetrieveAct retrieveAct;

	RetrieveQuestionOptionListener(RetrieveAct act) {
		this.retrieveAct = act;
	}

	@Override
	public void onClick(View v) {
		if (retrieveAct.question != null && !retrieveAct.question.equals("")) {
			Intent intent = new Intent(retrieveAct, RetrievePhoneAct.class);
			intent.putExtra(Constants.TYPE, "2");
			// Only the question is checked, so after the concatenation with "" a null phone
			// arrives as the text "null".
			intent.putExtra(Constants.PHONE, retrieveAct.phone + "");
			intent.putExtra(Constants.QUESTION, retrieveAct.question + "");
			intent.putExtra(Constants.ID, retrieveAct.recordId + "");
			intent.putExtra(Constants.USER_ID, retrieveAct.userId + "");
			retrieveAct.startActivity(intent);
		} else {
			retrieveAct.showMessage("没有设置密保问题");
			System.out.println("没有设置密保问题");
		}
	}
}
