/*
 * Cancel button of the wrong-password dialog: opens ForgetPasswordAct, then dismisses the dialog.
 * The purchase screen stays on the back stack beneath the new screen.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.app.my.ForgetPasswordAct;

class PasswordErrorForgetClickListener implements android.view.View.OnClickListener {
	final RedpacketResponseHandler handler;

	PasswordErrorForgetClickListener(RedpacketResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Intent registerIntent = new Intent(handler.activity, ForgetPasswordAct.class);
		handler.activity.startActivity(registerIntent);
		handler.activity.errorDialog.dismiss();
	}
}
