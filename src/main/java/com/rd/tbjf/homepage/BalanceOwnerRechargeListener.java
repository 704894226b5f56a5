/*
 * Handles the recharge dialog's pay button: the dialog closes first, then a new MobileSecurePayer
 * is handed the activity's payOrder, with a PayResultHandler for that same activity to receive the
 * outcome.
 */
package com.rd.tbjf.homepage;

import android.content.DialogInterface;

import com.yintong.pay.utils.MobileSecurePayer;

/**
 * The recharge dialog's 去充值: the recharge order goes to the payer.
 */
class BalanceOwnerRechargeListener implements DialogInterface.OnClickListener {
	final ProductContentPurchaseGaiAct activity;

	BalanceOwnerRechargeListener(ProductContentPurchaseGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new MobileSecurePayer().pay(activity.payOrder, new PayResultHandler(activity), 1, activity, false);
	}
}
