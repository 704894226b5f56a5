/*
 * Fills MyuseMoneyDetailAct's views from a detail result posted under
 * Constants.USE_MONEY_DETAIL_RESULT. The loading dialog is closed first, whatever the message
 * holds. When resultCode is "1", the first map sets the status icon, bar colour and label, then
 * the product, date, amounts, rate, repay style, period and bank-info row. It also stores
 * productId, which the product listener opens, and bankId on the activity. Any other code shows a
 * toast built by ErrorMessages.
 */
package com.app.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.Map;

class MyuseMoneyDetailHandler extends Handler {
	final MyuseMoneyDetailAct activity;

	MyuseMoneyDetailHandler(MyuseMoneyDetailAct activity) {
		this.activity = activity;
	}

	@SuppressLint("ResourceAsColor")
	public void handleMessage(Message msg) {

		Bundle bundle = msg.getData();
		// The dialog may be null or already closed, so both checks come before dismissing.
		if ((this.activity.loadingDialog != null)
				&& (this.activity.loadingDialog.isShowing()))
			this.activity.loadingDialog.dismiss();

		ArrayList<?> resultList = bundle.getParcelableArrayList(Constants.USE_MONEY_DETAIL_RESULT);

		if (resultList != null) {
			Map<?, ?> result = (Map<?, ?>) resultList
					.get(0);
			String resultCode = (String) result.get("resultCode");
			if (resultCode.equals("1")) {
				String testStatus = (String) result.get(Constants.STATUS);
				// status "8" means the loan has been repaid
				if (testStatus.equals("8")) {
					this.activity.statusIcon
							.setBackgroundDrawable(this.activity
									.getResources()
									.getDrawable(R.drawable.survey_paymenting_img_y));
					this.activity.statusBar.setBackgroundColor(this.activity
							.getResources().getColor(R.color.usemoney_green));
					this.activity.statusLabel.setText("已还款");
				} else {
					// Any status other than "8", unknown ones included, gets the in-repayment
					// icon, the usemoney_ceng colour and the label 还款中 ("repaying").
					this.activity.statusIcon
							.setBackgroundDrawable(this.activity
									.getResources()
									.getDrawable(R.drawable.survey_paymenting_img_h));
					this.activity.statusBar.setBackgroundColor(this.activity
							.getResources().getColor(R.color.usemoney_ceng));
					this.activity.statusLabel.setText("还款中");
				}
				this.activity.productId = ((String) result
						.get(Constants.PRODUCT_ID));
				this.activity.productName.setText((CharSequence) result
						.get(Constants.PRODUCT_NAME));
				this.activity.dateView.setText(AppStateUtil
						.formatDate((String) result.get(Constants.TENDER_TIME)));
				// Amounts arrive as strings and pass through Double.parseDouble and then the
				// activity's numberFormat, so "1000" becomes 1000.0 before formatting. A
				// non-numeric string throws NumberFormatException.
				this.activity.amountView.setText(this.activity.numberFormat
						.format(Double.parseDouble((String) result
								.get(Constants.TENDER_AMOUNT))));
				// The rate is shown as received with a percent sign appended, so "8.5" shows as
				// 8.5%.
				this.activity.rateView.setText((String) result
						.get(Constants.APR) + "%");
				this.activity.interestView.setText(this.activity.numberFormat
						.format(Double.parseDouble((String) result
								.get(Constants.EXPECTED_AMOUNT))));
				this.activity.repaymentView
						.setText(this.activity.numberFormat.format(Double
								.parseDouble((String) result
										.get(Constants.REPAYMENT_AMOUNT))));
				this.activity.repayTypeView.setText(AppStateUtil
						.getRepayStyleName((String) result.get(Constants.REPAY_STYLE)));
				this.activity.periodView.setText((CharSequence) result
						.get(Constants.TIME_LIMIT));
				// Only the exact string "1" shows the bank info row; a missing value or any other
				// string hides it.
				if ("1".equals(result.get(Constants.NEED_BANK_INFO)))
					this.activity.bankInfoView.setVisibility(View.VISIBLE);
				else {
					this.activity.bankInfoView.setVisibility(View.GONE);
				}
				this.activity.bankId = ((String) result.get("bankid"));
			} else {
				this.activity.showToast(ErrorMessages.getMessage((String) result
						.get("errorCode")));
			}
		}
		super.handleMessage(msg);
	}
}
