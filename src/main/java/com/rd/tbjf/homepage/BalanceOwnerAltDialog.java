/*
 * An AlertDialog that only stores the BalanceOwnerDialogHost it was built for and otherwise
 * behaves as a plain AlertDialog.
 */
package com.rd.tbjf.homepage;

import android.app.AlertDialog;
import android.content.Context;

	class BalanceOwnerAltDialog extends AlertDialog{

		BalanceOwnerAltDialog(BalanceOwnerDialogHost dialogHost, Context context) {
			super(context);
			this.dialogHost = dialogHost;
		}

		final BalanceOwnerDialogHost dialogHost;
		
	}
