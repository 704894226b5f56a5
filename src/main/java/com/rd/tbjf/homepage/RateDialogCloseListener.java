/*
 * Dismisses the rate dialog, reaching the activity through the RateDialogOpenListener that created
 * this listener.
 */
package com.rd.tbjf.homepage;

import android.view.View;

class RateDialogCloseListener implements View.OnClickListener{

	final RateDialogOpenListener outer;

	RateDialogCloseListener(RateDialogOpenListener outer){
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		
		outer.activity.rateDialog.dismiss();
	}
}
