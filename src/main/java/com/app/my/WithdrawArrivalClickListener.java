/*
 * Opens a titled two-button dialog on MyWithdrawAct on every click.
 */
package com.app.my;

import android.app.AlertDialog;
import android.view.View;

/**
 * Offers the two arrival times of a withdrawal; each answer sets the fee.
 */
class WithdrawArrivalClickListener implements View.OnClickListener {
	final MyWithdrawAct activity;

	WithdrawArrivalClickListener(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The positive button is the two-hour choice and the negative button the 24-hour one; both
		// listeners get the activity to update.
		new AlertDialog.Builder(activity).setTitle("到账时间")
				.setPositiveButton("2小时到账", new WithdrawTwoHourDialogListener(activity))
				.setNegativeButton("24小时到账", new WithdrawDayDialogListener(activity)).show();
	}
}
