/*
 * Copies the trimmed payment password from the dialog's field into the activity, and only when it
 * is non-empty closes the dialog and goes on to chooseBuyType.
 */
package com.rd.tbjf.homepage;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.rd.app.R;

class PasswordConfirmListener implements OnClickListener {
	PasswordConfirmListener(ProductContentPurchaseGaiAct act, Dialog dialog) {
		this.activity = act;
		this.dialog = dialog;
	}

	final ProductContentPurchaseGaiAct activity;
	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		EditText edtPassword = (EditText) dialog
				.findViewById(R.id.login_password);
		activity.payPassword = edtPassword.getText().toString().trim();
		// Because the text is trimmed first, a blank or whitespace-only entry keeps the dialog
		// open and stores the empty string.
		if (!activity.payPassword.equals("")) {
			dialog.dismiss();
			activity.chooseBuyType();
		}
	}
}
