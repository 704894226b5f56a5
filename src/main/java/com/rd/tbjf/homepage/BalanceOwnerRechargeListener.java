package com.rd.tbjf.homepage;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.my.MyRechargeAct;

/**
 * The recharge dialog's 去充值: opens the recharge screen.
 */
class BalanceOwnerRechargeListener implements DialogInterface.OnClickListener {
	final ProductContentPurchaseGaiAct activity;

	BalanceOwnerRechargeListener(ProductContentPurchaseGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, MyRechargeAct.class));
	}
}
