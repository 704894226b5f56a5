/*
 * Closes the dialog first, then hands control back to the purchase screen's requestData.
 */
package com.rd.tbjf.homepage;

import android.content.DialogInterface;

/**
 * The recharge dialog's 确定: the purchase goes on with the balance asked for again.
 */
class BalanceOwnerContinueListener implements DialogInterface.OnClickListener {
	final ProductContentPurchaseGaiAct activity;

	BalanceOwnerContinueListener(ProductContentPurchaseGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.requestData();
	}
}
