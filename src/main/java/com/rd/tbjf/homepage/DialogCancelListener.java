/*
 * Click handler that closes the dialog given to its constructor and changes nothing else on the
 * purchase screen.
 */
package com.rd.tbjf.homepage;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DialogCancelListener implements OnClickListener {
	DialogCancelListener(ProductContentPurchaseGaiAct act, Dialog dialog) {
		this.activity = act;
		this.dialog = dialog;
	}

	final ProductContentPurchaseGaiAct activity;
	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
