/*
 * Handles replies for a balance withdrawal on the handler's thread. One message may carry a
 * withdraw result, a withdraw status result, or both. Each is read from its own bundle key and
 * handled separately after the progress dialog is dismissed. A successful withdraw stores its
 * result map on the activity and shows the success view. A successful status query switches the
 * screen to the pending or complete state.
 */
package com.rd.tbjf.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.Map;

/**
 * 处理余额提现请求的响应
 *
 */
class BalanceWithdrawHandler extends Handler {

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {

		Bundle stateBundle = msg.getData();

		ArrayList lastResult = stateBundle
				.getParcelableArrayList(Constants.KEY_WITHDRAW);

		ArrayList stateResult = stateBundle
				.getParcelableArrayList(Constants.KEY_WITHDRAW_STATUS);

		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

		if (lastResult != null) {
			Map<String, String> resultMap = (Map<String, String>) lastResult.get(0);
			String resultCode = resultMap.get("resultCode");
			System.out.println("resultCode = " + resultCode);
			if (resultCode.equals("1")) {
				// resultCode成功
				activity.resultMap = resultMap;
				activity.showSuccess(activity, resultMap);
			} else {
				// resultCode有误
				String errorCode = resultMap.get("errorCode");
				// The raw errorCode string is shown as the toast text, with no mapping to a
				// message.
				activity.showToast(activity, errorCode);
			}
		}

		if (stateResult != null) {
			Map<String, String> resultMap = (Map<String, String>) stateResult.get(0);
			String resultCode = resultMap.get("resultCode");
			System.out.println("resultCode = " + resultCode);
			if (resultCode.equals("1")) {
				// resultCode成功
				// 判断提现状态
				String status = resultMap.get(Constants.KEY_STATUS);
				// TextUtils.equals accepts a null status, so a status matching neither constant
				// leaves the screen unchanged.
				if (TextUtils.equals(MyBalanceWithdrawCash.STATUS_PENDING, status)) {
					activity.showPendingState();
					activity.showPendingResult();
				} else if (TextUtils.equals(MyBalanceWithdrawCash.STATUS_COMPLETE, status)) {
					activity.showCompleteState();
					activity.showCompleteResult();
				}
			} else {
				// resultCode有误
				String errorCode = resultMap.get("errorCode");
				activity.showToast(activity, errorCode);
			}
		}
	}
	
	final MyBalanceWithdrawCash activity;
	
	BalanceWithdrawHandler(MyBalanceWithdrawCash activity) {
		this.activity = activity;
	}

}
