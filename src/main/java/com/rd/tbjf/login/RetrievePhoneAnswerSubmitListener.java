/*
 * Copies the trimmed answer into RetrievePhoneAct and submits the check with the activity's mode;
 * only mode "2" puts the answer into the request.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrievePhoneAnswerSubmitListener implements View.OnClickListener {
	final RetrievePhoneAct retrievePhoneAct;

	RetrievePhoneAnswerSubmitListener(RetrievePhoneAct act) {
		this.retrievePhoneAct = act;
	}

	/**
	 * Unlike the verify button, this submits even when the answer field is blank.
	 */
	@Override
	public void onClick(View v) {
		retrievePhoneAct.answer = retrievePhoneAct.answerInput.getText().toString().trim();
		retrievePhoneAct.submitRequest(retrievePhoneAct.mode);
	}
}
