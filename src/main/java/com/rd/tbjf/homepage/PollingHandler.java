/*
 * Drives polling with bounded retries. A what-1 message calls queryRechargeOrder while retryCount
 * lasts, and a what-2 message calls queryRechargeResult while maxRetry lasts. A what-3 message
 * asks for the red packet status. When a counter is used up, the timer is cancelled and a
 * slow-server toast is shown; for what 2 the result page also opens with
 * buildRechargeQueryUrl("0").
 */
package com.rd.tbjf.homepage;

import android.os.Handler;
import android.os.Message;

import com.rd.app.WebViewPayResultActivity;

class PollingHandler extends Handler {
	PollingHandler(ProductContentPurchaseGaiAct act) {
		this.activity = act;
	}

	final ProductContentPurchaseGaiAct activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// The counter is decremented before each query, so starting from 3, three messages
			// each send a query and the fourth stops the timer.
			if (activity.retryCount > 0) {
				activity.retryCount--;
				activity
						.queryRechargeOrder(activity.rechargeOrderNo);
			} else {
				if (activity.timer != null) {
					activity.timer.cancel();
				}
				activity.showToast("服务器响应过慢,请稍后再试...");
			}
			break;

		case 2:
			if (activity.maxRetry > 0) {
				activity.maxRetry--;
				activity.queryRechargeResult();
			} else {
				WebViewPayResultActivity.start(activity, "申购结果",
						activity.buildRechargeQueryUrl("0"));
				if (activity.timer != null) {
					activity.timer.cancel();
				}
				activity.showToast("服务器响应过慢,请稍后再试...");
			}
			break;
		case 3:
			activity.requestRedPacketStatus(null);
			break;
		default:
			break;
		}
	}
}
