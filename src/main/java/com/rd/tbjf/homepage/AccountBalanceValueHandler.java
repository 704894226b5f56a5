/*
 * Created without a looper, so it runs on the looper of the thread that builds it. It reads the
 * first map of the result list and dismisses the loading dialog in both outcomes. On success both
 * amounts pass through the activity's formatAmount before being shown.
 */
package com.rd.tbjf.homepage;

import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.Map;

/**
 * Shows the available and the withdrawable balance the accountBalance request answers.
 */
class AccountBalanceValueHandler extends Handler {
	final AccountBalanceActivity activity;

	AccountBalanceValueHandler(AccountBalanceActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		Map<String, String> result = (Map<String, String>) msg.getData().getParcelableArrayList(Constants.SEARCH_MAP_KEY).get(0);
		activity.loadingDialog.dismiss();
		// Only a resultCode of exactly "1" counts as success; anything else, including a missing
		// code, shows the error text for errorCode.
		if ("1".equals(result.get("resultCode"))) {
			activity.availableValueText.setText(activity.formatAmount(result.get(Constants.KEY_AVAILABLE_BALANCE)));
			activity.withdrawValueText.setText(activity.formatAmount(result.get(Constants.KEY_CASH_BALANCE)));
		} else {
			activity.showToast(ErrorMessages.getMessage(result.get("errorCode")));
		}
	}
}
