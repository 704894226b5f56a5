package com.app.my;

import android.content.Intent;
import android.view.View;

import com.app.tools.AppStateUtil;

/**
 * Confirm button. It checks the entered amount against the selected card's maxLimit before opening
 * MyRechargeConfirmAct.
 */
class RechargeAmountListener implements View.OnClickListener {
	final RechargeBankListHandler handler;
	RechargeAmountListener(RechargeBankListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// Trimming makes whitespace-only input count as empty; a lone decimal point is no amount either.
		handler.activity.amount = handler.activity.amountInput.getText().toString().trim();

		if (handler.activity.amount == null || handler.activity.amount.equals("") || handler.activity.amount.equals(".")) {
			handler.activity.showMessage("请填写充值金额");
		}
		else {
			System.out.println("isPact = " + handler.activity.selectedPact);

			// The limit must be numeric. An amount equal to the limit passes, e.g. 50000 against
			// "50000".
			if (Double.parseDouble(handler.activity.amount) <= Double.parseDouble(handler.activity.selectedMaxLimit)) {
				Intent intent = new Intent(handler.activity, MyRechargeConfirmAct.class);
				intent.putExtra("bankId", handler.activity.selectedBankId);
				intent.putExtra("money", handler.activity.amount);
				intent.putExtra("bankName", handler.activity.selectedBankName);
				intent.putExtra("account", handler.activity.selectedAccount);
				intent.putExtra("isPact", handler.activity.selectedPact);
				intent.putExtra("reachTime", handler.activity.selectedReachTime);
				handler.activity.startActivity(intent);
			}
			else {
				// States the limit in 万, e.g. "50000" gives "5万" and "5000" "0.5万".
				handler.activity.showMessage("该卡单笔最高充值"
						+ AppStateUtil.formatBankLimit(handler.activity.selectedMaxLimit)
						+ "万");
			}
		}
	}
}
