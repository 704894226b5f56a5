/*
 * Handles the recharge dialog's already-paid button: after the dialog closes, a new
 * BalanceOwnerDialogHost task runs with the activity's rechargeOrderNo to check that order once
 * more.
 */
package com.rd.tbjf.homepage;

import android.content.DialogInterface;

/**
 * The recharge dialog's 已完成充值: asks again whether the recharge order is paid.
 */
class BalanceOwnerRechargedListener implements DialogInterface.OnClickListener {
	final ProductContentPurchaseGaiAct activity;

	BalanceOwnerRechargedListener(ProductContentPurchaseGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new BalanceOwnerDialogHost(activity).execute(activity.rechargeOrderNo);
	}
}
