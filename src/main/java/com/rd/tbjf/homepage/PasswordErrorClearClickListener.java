/*
 * Confirm button of the wrong-password dialog: empties the password field so the user can retype,
 * then closes the dialog.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class PasswordErrorClearClickListener implements android.view.View.OnClickListener {
	final RedpacketResponseHandler handler;

	PasswordErrorClearClickListener(RedpacketResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.passwordView.setText("");
		handler.activity.errorDialog.dismiss();
	}
}
