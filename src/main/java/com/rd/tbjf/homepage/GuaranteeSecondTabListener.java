/*
 * Selects the second tab: the first tab's background turns white, the second's red, then
 * selectTab(1) is called on the activity.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class GuaranteeSecondTabListener implements View.OnClickListener {
	final ProductContentGuaranteeAct owner;
	

	GuaranteeSecondTabListener(ProductContentGuaranteeAct productContentBankAct) {
		this.owner = productContentBankAct;
	}

	@Override
	public void onClick(View v) {
		owner.firstTab.setBackgroundResource(R.color.white);
		owner.secondTab.setBackgroundResource(R.color.red);
		owner.selectTab(1);
	}

}
