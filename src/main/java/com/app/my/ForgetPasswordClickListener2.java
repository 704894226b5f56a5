package com.app.my;

import android.content.Intent;
import android.view.View;

class ForgetPasswordClickListener2 implements View.OnClickListener {

	final ConfirmResultHandler handler;

	ForgetPasswordClickListener2(ConfirmResultHandler confirmResultHandler) {
		this.handler = confirmResultHandler;
	}

	/**
	 * Opens password recovery. Only the dialog closes, and the confirm screen stays open
	 * underneath.
	 */
	public void onClick(View arg0) {
		handler.act.startActivity(new Intent(handler.act, ForgetPasswordAct.class));
		handler.act.errorDialog.dismiss();
	}
}
