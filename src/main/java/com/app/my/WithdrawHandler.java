/*
 * Handles the withdraw screen's load result. A success string is parsed into bankList, which
 * chooses between the no-card and card layouts; a failure string is shown as an error. With cards
 * present, the card in the shared myWithdrawMap is used, or the first card if none is set, and its
 * id is kept for submission. The card's bankId and withdrawCount then set the arrival type, the
 * fee texts and the fee hint. The progress dialog is dismissed after either result.
 */
package com.app.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.Constants;

class WithdrawHandler extends Handler{

	final MyWithdrawAct activity;
	WithdrawHandler(MyWithdrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle data=msg.getData();
		String resultSuccess = data.getString(Constants.RESULT_SUCCESS);	
		String resultFailure = data.getString(Constants.RESULT_FAILURE);
		if(resultSuccess!=null){
			activity.parseBankList(resultSuccess);
			if(activity.bankList.size() == 0){
				activity.noBankLayout.setVisibility(View.VISIBLE);
				activity.bankLayout.setVisibility(View.GONE);
			}
			if(activity.bankList.size() > 0){
				activity.noBankLayout.setVisibility(View.GONE);
				activity.bankLayout.setVisibility(View.VISIBLE);
				activity.balanceText.setText(activity.balance);
				System.out.println("myApp.myWithdraw_map"+activity.myApp.myWithdrawMap);
				// A card chosen earlier on the bank screen is kept; only a missing selection falls
				// back to the first card.
				if(activity.myApp.myWithdrawMap == null){
					activity.myApp.myWithdrawMap = activity.bankList.get(0);
				}
				String cardNo = activity.myApp.myWithdrawMap.get("account");
				activity.myApp.myWithdrawList = activity.bankList;
				activity.bankCardId = activity.myApp.myWithdrawMap.get("id");
				// For bankId "93" the arrival choice is locked to type "1", with the same 2.00 fee
				// rule as the day dialog.
				if(activity.myApp.myWithdrawMap.get("bankId").equals("93")){
					activity.arrivalTimeLayout.setClickable(false);
					activity.arrivalTimeArrow.setVisibility(View.GONE);
					activity.arrivalType = "1";
					if(activity.withdrawCount >= 5){					
						activity.feeText.setText("2.00");
						activity.actualAmountText.setText(new StringBuilder(String.valueOf(activity.withdrawAmount-2d)).toString());
					}else{
						activity.feeText.setText("0.00");
						activity.actualAmountText.setText(new StringBuilder(String.valueOf(activity.withdrawAmount)).toString());
					}
				}else{						
					activity.feeHintText = (TextView) activity.findViewById(R.id.hint_five);
					// Other banks lock type "0" while under five withdrawals; at five or more the
					// arrival row keeps its clickable state.
					if(activity.withdrawCount < 5){
						activity.arrivalType = "0";
						activity.arrivalTimeArrow.setVisibility(View.GONE);
						activity.arrivalTimeLayout.setClickable(false);
						activity.feeHintText.setText("每月前5笔提现免手续费，当前你已经提现"+activity.withdrawCount+"笔");
					}else{
						activity.feeHintText.setText("本月提现次数超过5次,将收取手续费");
					}
				}

				// The label is the bank name followed by the last four characters of account, so
				// account must have at least four characters.
				activity.bankText.setText(new StringBuilder(String.valueOf(activity.myApp.myWithdrawMap.get("bankName"))).append("  尾号")
						.append(cardNo.substring(cardNo.length()-4, cardNo.length())).toString());
			}
		}
		if(resultFailure!=null){
			activity.showError(resultFailure);
		}
		activity.progressDialog.dismiss();
		super.handleMessage(msg);
	}
}
