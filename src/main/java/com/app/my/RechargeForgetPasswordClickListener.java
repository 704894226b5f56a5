/*
 * Click listener on a button of the confirm screen's error dialog, which reaches that screen
 * through ConfirmResultHandler's act field.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

class RechargeForgetPasswordClickListener implements View.OnClickListener {

	final ConfirmResultHandler handler;

	RechargeForgetPasswordClickListener(ConfirmResultHandler confirmResultHandler) {
		this.handler = confirmResultHandler;
	}

	/**
	 * Opens password recovery. Only the dialog closes, and the confirm screen stays open
	 * underneath.
	 */
	public void onClick(View arg0) {
		handler.act.startActivity(new Intent(handler.act, ForgetPasswordAct.class));
		// The recovery screen is started before the dialog is dismissed, all within this one
		// click.
		handler.act.errorDialog.dismiss();
	}
}
