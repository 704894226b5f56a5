/*
 * Dispatches server results delivered to BaoBaoOutActivity through a Message bundle, which may
 * carry a balance list, an order-query list and an order-create list. Each list present is handled
 * in that order, and only its first map is read. A resultCode of "1" means success: the balance
 * result updates the stored amounts and top text, the order-query result stores the extra text and
 * schedules countdownTask, and the order-create result shows success. An order-create code of "2"
 * polls again while retries remain. Other codes show the errorCode, or send TOKEN_NOT_EXIST and
 * TOKEN_EXPIRED to LoginGaiAct.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.Map;

class ResultMessageHandler extends Handler {
	final BaoBaoOutActivity activity;

	ResultMessageHandler(BaoBaoOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();

		ArrayList balances = bundle
				.getParcelableArrayList(Constants.KEY_BALANCE_DATA);

		ArrayList orderQuery = bundle
				.getParcelableArrayList(Constants.KEY_ORDER_QUERY_DATA);

		ArrayList orderCreate = bundle
				.getParcelableArrayList(Constants.KEY_ORDER_CREATE_DATA);

		String resultCode;

		if (balances != null) {

			// The balance branch cancels the loading dialog directly, whatever the result code;
			// the order branches call dismissLoading instead, and only on their terminal outcomes.
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.cancel();
			}

			// Only the first map is used, so an empty list throws IndexOutOfBoundsException here.
			Map obj = (Map) balances.get(0);
			resultCode = (String) obj.get("resultCode");

			if (TextUtils.equals(resultCode, "1")) {
				String riLiXian = (String) obj.get(Constants.KEY_DAILY_LIMIT);
				String yuE = (String) obj.get(Constants.KEY_BALANCE);

				// Double.parseDouble throws NullPointerException on a missing value and
				// NumberFormatException on non-numeric text, and neither is caught here.
				activity.reserveAmount = Double.parseDouble(yuE);
				activity.dailyLimit = Double.parseDouble(riLiXian);

				activity.updateTopIntro(yuE, riLiXian);
			} else {

				String errorCode = (String) obj.get("errorCode");

				// Returning ends handleMessage outright, so any order-query or order-create list
				// in the same bundle is not processed.
				if (errorCode == null) {
					return;
				}

				// Token失效重新登录
				if (errorCode.equals("TOKEN_NOT_EXIST")) {
					activity.showToast("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else if (errorCode.equals("TOKEN_EXPIRED")) {
					activity.showToast("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else {
					activity.showToast(errorCode);
				}
			}
		}

		if (orderQuery != null) {
			Map obj = (Map) orderQuery.get(0);
			resultCode = (String) obj.get("resultCode");

			if (TextUtils.equals(resultCode, "1")) {
				activity.extraText = (String) obj.get(Constants.KEY_EXTRA_TEXT);
				// Resetting retryCount to 3 before the first 2000 ms poll allows a run of pending
				// answers to trigger at most three more polls.
				activity.retryCount = 3;
				activity.timeoutHandler
						.postDelayed(activity.countdownTask, 2000);
			} else {
				activity.dismissLoading();

				String errorCode = (String) obj.get("errorCode");

				if (errorCode == null) {
					return;
				}

				// Token失效重新登录
				if (errorCode.equals("TOKEN_NOT_EXIST")) {
					activity.showToast("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else if (errorCode.equals("TOKEN_EXPIRED")) {
					activity.showToast("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else {
					activity.showToast(errorCode);
				}
			}

		}

		if (orderCreate != null) {
			Map obj = (Map) orderCreate.get(0);
			resultCode = (String) obj.get("resultCode");

			if (TextUtils.equals(resultCode, "1")) {
				activity.dismissLoading();

				String orderStatus = (String) obj.get(Constants.KEY_ORDER_STATUS);
				activity.showSuccess(obj);
			} else if (TextUtils.equals(resultCode, "2")) {
				// still pending: poll again while retries remain
				if (activity.retryCount > 0) {
					// Trace: with retryCount at 3, pending replies reschedule at 3, 2 and 1,
					// leaving 0, and the fourth pending reply calls showFailure; loading stays
					// visible until that point.
					activity.timeoutHandler.postDelayed(activity.countdownTask,
							2000);
					activity.retryCount--;
				} else {
					activity.showFailure(obj);
					activity.dismissLoading();
				}
			} else {
				activity.dismissLoading();

				String errorCode = (String) obj.get("errorCode");

				if (errorCode == null) {
					return;
				}

				// Token失效重新登录
				if (errorCode.equals("TOKEN_NOT_EXIST")) {
					activity.showToast("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else if (errorCode.equals("TOKEN_EXPIRED")) {
					activity.showToast("身份证验证不存在,请重新登录");
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else {
					activity.showToast(errorCode);
				}
			}
		}
	}
}
