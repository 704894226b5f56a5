/*
 * Selects the first tab: its background turns red, the second tab's turns white, then selectTab(0)
 * is called on the activity.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class GuaranteeFirstTabListener implements View.OnClickListener {
	final ProductContentGuaranteeAct owner;
	

	GuaranteeFirstTabListener(ProductContentGuaranteeAct productContentBankAct) {
		this.owner = productContentBankAct;
	}

	@Override
	public void onClick(View v) {
		owner.firstTab.setBackgroundResource(R.color.red);
		owner.secondTab.setBackgroundResource(R.color.white);
		owner.selectTab(0);
	}

}
