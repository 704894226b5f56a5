/*
 * Click handler that checks the entered purchase amount before opening the red packet screen with
 * it.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

class RedPacketClickListener implements View.OnClickListener {

	final ProductContentPurchaseGaiAct activity;

	RedPacketClickListener(ProductContentPurchaseGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Hides the soft keyboard before any check runs.
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Does nothing unless the application's product list has at least one entry.
		if ((activity.application.productList != null)
				&& (activity.application.productList.size() != 0)) {
			// A zero amount asks for one. An amount below maxMoney is refused only when
			// isBalanceEnough is false. Otherwise buyMoney is passed on as the buy_money extra.
			if (activity.buyMoney == 0) {
				activity.showToast("请填写申购金额");
			} else if ((activity.buyMoney < activity.maxMoney)
					&& !activity.isBalanceEnough) {
				activity.showToast("申购金额不能低于最低申购金额");
			} else {
				Intent intent23 = new Intent(activity,
						ProductContentRedpacketAct.class);
				intent23.putExtra("buy_money", activity.buyMoney);
				activity.startActivity(intent23);
			}
		}
	}
}
