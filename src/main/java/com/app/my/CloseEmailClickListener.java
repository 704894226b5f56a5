/*
 * On click, closes the email activity by calling finish on it.
 */
package com.app.my;

import android.view.View;

class CloseEmailClickListener implements View.OnClickListener {
	final EmailAct act;

	CloseEmailClickListener(EmailAct emailAct) {
		this.act = emailAct;
	}

	public void onClick(View arg0) {
		act.finish();

	}
}
