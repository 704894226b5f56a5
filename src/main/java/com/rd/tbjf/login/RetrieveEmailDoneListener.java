/*
 * Finishes RetrieveEmailAct after the email has been sent. It reaches the activity through the
 * result handler that installed it as the action button's listener.
 */
package com.rd.tbjf.login;

import android.view.View;

class RetrieveEmailDoneListener implements View.OnClickListener {
	final RetrieveEmailResultHandler emailResultHandler;

	RetrieveEmailDoneListener(RetrieveEmailResultHandler emailResultHandler) {
		this.emailResultHandler = emailResultHandler;
	}

	@Override
	public void onClick(View v) {
		emailResultHandler.retrieveEmailAct.finish();
	}
}
