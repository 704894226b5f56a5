/*
 * Normalises the withdraw amount as it is typed. It keeps at most two decimals, turns a lone dot
 * into "0.", and collapses a leading zero not followed by a dot to "0". Each check reads the value
 * left by the one before it.
 */
package com.rd.tbjf.homepage;

import android.text.Editable;
import android.text.TextWatcher;

class WithdrawAmountWatcher
		implements
			TextWatcher {
	final MyBalanceWithdrawCash activity;

	WithdrawAmountWatcher(MyBalanceWithdrawCash activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (s.toString().contains(".")) {
			// Digits beyond two after the dot are cut: "12.345" has its dot at index 2 and three
			// digits after it, so it becomes "12.34".
			if (s.length() - 1
					- s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(
						0,
						s.toString().indexOf(".") + 3);
				activity.amountEdit.setText(s);
				activity.amountEdit.setSelection(s.length());
			}
		}
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			activity.amountEdit.setText(s);
			activity.amountEdit.setSelection(2);
		}

		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1) {
			// For example, "05" becomes "0", while "0.5" is kept.
			if (!s.toString().substring(1, 2)
					.equals(".")) {
				activity.amountEdit.setText(s.subSequence(
						0, 1));
				activity.amountEdit.setSelection(1);
			}
		}
	}
}
