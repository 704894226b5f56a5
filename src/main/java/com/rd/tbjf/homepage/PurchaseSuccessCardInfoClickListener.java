/*
 * Handles the button on the purchase-success screen.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;

import com.rd.app.WebViewAct;

class PurchaseSuccessCardInfoClickListener implements android.view.View.OnClickListener {
	final ProductContentPurchaseSeccessAct activity;

	PurchaseSuccessCardInfoClickListener(ProductContentPurchaseSeccessAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only status "1" first opens WebViewAct at the activity's bank-info URL with a fixed
		// title. Every other value, including null, just closes the screen.
		if ("1".equals(activity.bankInfoStatus)) {

			Intent webIntent = new Intent(activity, WebViewAct.class);
			webIntent.putExtra("web_url", activity.getBankInfoUrl());
			webIntent.putExtra("title", "完善银行卡信息");
			activity.startActivity(webIntent);
			activity.finish();
		} else {
			activity.finish();
		}
	}
}
