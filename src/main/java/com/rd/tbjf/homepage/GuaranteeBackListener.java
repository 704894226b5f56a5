/*
 * Finishes ProductContentGuaranteeAct when the view carrying this listener is clicked.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class GuaranteeBackListener implements View.OnClickListener {
	final ProductContentGuaranteeAct owner;

	GuaranteeBackListener(ProductContentGuaranteeAct productContentBankAct) {
		this.owner = productContentBankAct;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
