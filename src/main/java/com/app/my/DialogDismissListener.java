/*
 * Closes the error dialog held by the PayPasswordHandler's activity when its button is clicked.
 */
package com.app.my;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final PayPasswordHandler handler;
	
	DialogDismissListener(PayPasswordHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.errorDialog.dismiss();
	}

}
