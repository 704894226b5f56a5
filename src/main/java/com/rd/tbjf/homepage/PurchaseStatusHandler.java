/*
 * Routes server replies for the purchase screen by which Bundle lists a message carries, handling
 * each present list in turn from its first map. A recharge result stores the order numbers and
 * starts BalanceOwnerDialogHost. A tender-mode result either fails, reloads data with the balance
 * left after red packets, or schedules refreshTask. A tender result stores orderNo, asks for red
 * packet status and allows three status retries, and a red packet buy result opens the result
 * page, retries, or reports failure. Token errors in every block set loginChanged and open
 * LoginGaiAct.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.rd.app.WebViewPayResultActivity;
import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.Map;

class PurchaseStatusHandler extends Handler {
	PurchaseStatusHandler(final ProductContentPurchaseGaiAct act) {
		this.activity = act;
	}

	final ProductContentPurchaseGaiAct activity;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle data = msg.getData();
		ArrayList res_charge_err = data
				.getParcelableArrayList(Constants.RECHARGE_RESULT);
		ArrayList userassetForTender = data
				.getParcelableArrayList(Constants.ASSET_FOR_TENDER);
		ArrayList tenderInfo = data.getParcelableArrayList(Constants.TENDER_INFO);
		ArrayList res_RedPacketBuy = data
				.getParcelableArrayList(Constants.RED_PACKET_BUY);

		// Several lists may arrive in one message; the blocks run in this order, but an error
		// branch with a null errorCode returns early and skips every block after it.
		if (res_charge_err != null) {
			Map res_map = (Map) res_charge_err.get(0);
			String resultCode = (String) res_map.get("resultCode");
			if (TextUtils.equals(resultCode, "1")) {
				activity.dismissLoading();
				// This is the id PollingHandler later passes to queryRechargeOrder in its what-1
				// retry loop.
				activity.rechargeOrderNo = (String) res_map.get(Constants.ORDER_NO);// 充值的订单号
				Log.d("json格式", res_map.toString());
				Log.d("json格式", activity.rechargeOrderNo);
				activity.payOrder = (String) res_map.get("payOrder");
				BalanceOwnerDialogHost balanceHost = new BalanceOwnerDialogHost(
						activity);
				// needReload is already true when BalanceOwnerDialogHost starts, and the recharge
				// order number is its only argument.
				activity.needReload = true;
				balanceHost.execute(new String[] { activity.rechargeOrderNo });
				
			} else {// 出现错误状态码
				activity.dismissLoading();
				String errorCode = (String) res_map.get("errorCode");
				if (errorCode == null) {
					return;
				}

				// Both token codes are handled the same way here and in the three blocks below;
				// any other code is shown as the toast text unchanged.
				if (errorCode.equals("TOKEN_NOT_EXIST")) {// 身份验证不存在，请重新登录
					activity.showToast("身份证验证不存在,请重新登录");
					activity.loginChanged = true;
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else if (errorCode.equals("TOKEN_EXPIRED")) {// 身份失效,请重新登录
					activity.showToast("身份证验证不存在,请重新登录");
					activity.loginChanged = true;
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else {
					activity.showToast(errorCode);
				}
			}
		}

		// 判断是使用普通方式支付，还是全部使用红包购买
		if (userassetForTender != null) {
			Map res_map = (Map) userassetForTender.get(0);
			String resultCode = (String) res_map.get("resultCode");
			if (TextUtils.equals(resultCode, "1")) {
				activity.dismissLoading();
				String mode = (String) res_map.get(Constants.TENDER_MODE);
				// Mode is compared as a string; a missing or unknown mode does nothing beyond
				// closing the loading dialog.
				if (TextUtils.equals(mode, "0")) {// 失败
					activity.showToast("申购失败");
					activity.finish();
				} else if (TextUtils.equals(mode, "1")) {
					// For example buyMoney 1000 with redPacketTotal 300 leaves 700 to pay from
					// balance, stored before requestData runs.
					activity.useBalanceAmount = activity.buyMoney
							- activity.redPacketTotal;
					// needReload: the balance the order filled is asked for, shown, and paid from
					activity.requestData();
				} else if (TextUtils.equals(mode, "2")) {
					// Mode "2" skips the balance path and only polls, posting refreshTask to
					// delayHandler after three seconds.
					activity.delayHandler.postDelayed(activity.refreshTask, 3 * 1000);
				}
			} else {
				activity.dismissLoading();
				String errorCode = (String) res_map.get("errorCode");
				if (errorCode == null) {
					return;
				}
				if (errorCode.equals("TOKEN_NOT_EXIST")) {// 身份验证不存在，请重新登录
					activity.showToast("身份证验证不存在,请重新登录");
					activity.loginChanged = true;
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else if (errorCode.equals("TOKEN_EXPIRED")) {// 身份失效,请重新登录
					activity.showToast("身份证验证不存在,请重新登录");
					activity.loginChanged = true;
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else {
					activity.showToast(errorCode);
				}
			}
		}

		if (tenderInfo != null) {
			Map res_map = (Map) tenderInfo.get(0);
			String resultCode = (String) res_map.get("resultCode");
			Log.d("json格式", "map:" + res_map.toString());
			if (TextUtils.equals(resultCode, "1")) {
				activity.orderNo = (String) res_map.get(Constants.ORDER_NO);// 投标返回的订单号
				activity.requestRedPacketStatus(null);
				// Set to 3 after the status request is sent; each later resultCode "2" reply
				// spends one, so three delayed refreshes can follow (3, 2, 1) before the busy
				// toast at 0.
				activity.tenderStatus = 3;
			} else {// 出现错误状态码
				activity.dismissLoading();
				String errorCode = (String) res_map.get("errorCode");
				if (errorCode == null) {
					return;
				}

				if (errorCode.equals("TOKEN_NOT_EXIST")) {// 身份验证不存在，请重新登录
					activity.showToast("身份证验证不存在,请重新登录");
					activity.loginChanged = true;
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else if (errorCode.equals("TOKEN_EXPIRED")) {// 身份失效,请重新登录
					activity.showToast("身份证验证不存在,请重新登录");
					activity.loginChanged = true;
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else {
					activity.showToast(errorCode);
				}
			}
		}

		if (res_RedPacketBuy != null) {
			Map res_map = (Map) res_RedPacketBuy.get(0);
			String flag = (String) res_map
					.get(Constants.RED_PACKET_FLAG);
			String resultCode = (String) res_map.get("resultCode");
			if (TextUtils.equals(resultCode, "1")) {// 申购成功
				activity.dismissLoading();
				WebViewPayResultActivity.start(activity,
						"申购结果", activity.buildRedPacketUrl("0"));
				if (TextUtils.equals(UserPrefs.getPhone(), "1")) {
					AppStateUtil.refreshState();
				}
				activity.finish();
			} else if (TextUtils.equals(resultCode, "2")) {// 申购中
				if (activity.tenderStatus > 0) {
					activity.postDelayedRefresh();
					activity.tenderStatus--;
				} else {
					activity.dismissLoading();
					activity.showToast("系统繁忙，请查看投资记录");
				}
			} else {// 购买失败
				activity.dismissLoading();
				// A failure after the retries ran out (tenderStatus 0) shows the busy toast
				// instead of the plain failure toast; a token error then adds its own toast and
				// opens login.
				if (activity.tenderStatus == 0) {
					activity.showToast("系统繁忙，请查看投资记录");
				} else {
					activity.showToast("购买失败");
				}
				String errorCode = (String) res_map.get("errorCode");

				if (errorCode == null) {
					return;
				}
				if (errorCode.equals("TOKEN_NOT_EXIST")) {// 身份验证不存在，请重新登录
					activity.showToast("身份证验证不存在,请重新登录");
					activity.loginChanged = true;
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else if (errorCode.equals("TOKEN_EXPIRED")) {// 身份失效,请重新登录
					activity.showToast("身份证验证不存在,请重新登录");
					activity.loginChanged = true;
					activity.startActivity(new Intent(activity,
							LoginGaiAct.class));
				} else {
					activity.showToast(errorCode);
				}

			}
		}
	}
};
