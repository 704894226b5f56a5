/*
 * Recomputes the withdrawal fee and the received amount each time the amount field changes. The
 * typed amount is stored in withdrawAmount, compared with balance, and then reduced by a fee that
 * depends on withdrawCount and arrivalType.
 */
package com.app.my;

import android.text.Editable;
import android.text.TextWatcher;

class WithdrawAmountWatcher implements TextWatcher{
	final MyWithdrawAct activity;
    WithdrawAmountWatcher(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty input, or a lone decimal point before any digit, resets the fee and the received
		// amount to 0.00.
		if (activity.amountEdit.getText().toString().trim().equals("") || activity.amountEdit.getText().toString().trim().equals(".")) {
			activity.amountEdit.setError("提现金额不能为空");
			activity.feeText.setText("0.00");					
			activity.actualAmountText.setText("0.00");
		} else {
			activity.withdrawAmount = Double.parseDouble(activity.amountEdit.getText().toString().trim());
			// An amount above the balance only sets an error; the fee and received texts keep
			// their last values.
			if((Double.parseDouble(activity.balance) < activity.withdrawAmount)){
				activity.amountEdit.setError("提现金额不足");							
			}else{
				// From the fifth withdrawal on, arrivalType "0" costs 5.00 and any other type
				// costs 2.00, so 100 with type "0" shows 95.00. Below five, feeText is left
				// unchanged and the full amount shows.
				if(activity.withdrawCount >= 5){
					if(activity.arrivalType.equals("0")){
						activity.feeText.setText("5.00");					
						activity.actualAmountText.setText(activity.moneyFormat.format(activity.withdrawAmount - 5));	
					}else{
						activity.actualAmountText.setText(activity.moneyFormat.format(activity.withdrawAmount - 2));	
						activity.feeText.setText("2.00");					
					}
				}else{
					activity.actualAmountText.setText(activity.moneyFormat.format(activity.withdrawAmount));		
				}
			}
		}	
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
