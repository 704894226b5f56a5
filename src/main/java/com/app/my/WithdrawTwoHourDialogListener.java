/*
 * Dialog choice that sets arrivalType to "0", updates the arrival label and recomputes the fee
 * texts.
 */
package com.app.my;

import android.content.DialogInterface;

class WithdrawTwoHourDialogListener implements DialogInterface.OnClickListener{
	final MyWithdrawAct activity;
    WithdrawTwoHourDialogListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();			
		activity.arrivalType = "0";
		activity.arrivalTimeText.setText("2小时到账");
		// From the fifth withdrawal the fee is 5.00, so 100 shows "95.0" from the raw double;
		// below five the fee is 0.00 and the full amount shows.
		if(activity.withdrawCount >= 5){
			activity.feeText.setText("5.00");					
			activity.actualAmountText.setText(new StringBuilder(String.valueOf(activity.withdrawAmount-5d)).toString());
		}else{
			activity.feeText.setText("0.00");
			activity.actualAmountText.setText(new StringBuilder(String.valueOf(activity.withdrawAmount)).toString());
		}
	}
}
