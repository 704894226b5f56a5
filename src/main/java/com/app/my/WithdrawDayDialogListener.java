/*
 * Dialog choice that sets arrivalType to "1", updates the arrival label and recomputes the fee
 * texts.
 */
package com.app.my;

import android.content.DialogInterface;

class WithdrawDayDialogListener implements DialogInterface.OnClickListener{
	final MyWithdrawAct activity;
    WithdrawDayDialogListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();		
		activity.arrivalType = "1";
		activity.arrivalTimeText.setText("24小时到账");
		// From the fifth withdrawal the fee is 2.00, so 100 shows "98.0"; the raw double string is
		// used here rather than moneyFormat.
		if(activity.withdrawCount >= 5){					
			activity.feeText.setText("2.00");
			activity.actualAmountText.setText(new StringBuilder(String.valueOf(activity.withdrawAmount-2d)).toString());
		}else{
			activity.feeText.setText("0.00");
			activity.actualAmountText.setText(new StringBuilder(String.valueOf(activity.withdrawAmount)).toString());
		}
	}
}
