/*
 * Fills countInput with the smaller of the units left on the product and the units the balance
 * pays for.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class PurchaseMaxListener implements View.OnClickListener {
	final ProductContentPurchaseAct owner;

	PurchaseMaxListener(ProductContentPurchaseAct productContentPurchaseAct) {
		this.owner = productContentPurchaseAct;
	}

	@Override
	public void onClick(View v) {
		// 剩余可投份数
		int inputcount = owner.totalAmount / owner.unitAmount;
		// 可用余额可买份数
		int max = (int) (Float.parseFloat(owner.balanceValue) / owner.unitAmount);
		// Example: totalAmount 5000 and unitAmount 100 give 50; balance "2350.5" gives 23, so 23
		// is entered.
		if (inputcount >= max) {
			owner.countInput.setText(max + "");
		} else {
			owner.countInput.setText(inputcount + "");
		}

	}

}
