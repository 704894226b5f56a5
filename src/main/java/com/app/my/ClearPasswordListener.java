/*
 * Confirm button of the wrong-password dialog. It empties the password field and closes the dialog
 * so the user can type again.
 */
package com.app.my;

import android.view.View;

class ClearPasswordListener implements View.OnClickListener {

	final ConfirmResultHandler handler;

	ClearPasswordListener(ConfirmResultHandler confirmResultHandler) {
		this.handler = confirmResultHandler;
	}

	public void onClick(View arg0) {
		handler.act.passwordInput.setText("");
		handler.act.errorDialog.dismiss();
	}
}
