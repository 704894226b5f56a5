/*
 * Finishes ProductContentGuaranteeAct on click, with the same effect as GuaranteeBackListener.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class GuaranteeCloseListener implements View.OnClickListener {
	final ProductContentGuaranteeAct owner;

	GuaranteeCloseListener(ProductContentGuaranteeAct productContentBankAct) {
		this.owner = productContentBankAct;
	}

	@Override
	public void onClick(View v) {
		owner.finish();

	}

}
