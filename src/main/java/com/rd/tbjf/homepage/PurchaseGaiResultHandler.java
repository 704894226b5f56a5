/*
 * Handles every server reply of the purchase screen on the handler's looper and moves the purchase
 * to its next step. A first-load resultData fills balance, bank cards and the sorted packet list,
 * then calls refreshAmounts. A resultData with needReload set rechecks the balance and may call
 * submitPurchase. A submit reply starts an OrderPollTask on a Timer. Delay, pay and ytj pay
 * replies move on to requestPaymentInfo or to ProductContentPurchaseSeccessAct, cancelling the
 * timer. Token errors set loginChanged and open LoginGaiAct.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 申购Handler
class PurchaseGaiResultHandler extends Handler {
	final ProductContentPurchaseGaiAct activity;

	PurchaseGaiResultHandler(ProductContentPurchaseGaiAct act) {
		super();
		this.activity = act;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// One message may carry several results. Each key present is handled in turn, in the order
		// below, and a missing key yields null and is skipped.
		Bundle bundle = msg.getData();
		ArrayList data_submit = bundle
				.getParcelableArrayList(Constants.KEY_SUBMIT_RESULT);
		ArrayList data_delay = bundle
				.getParcelableArrayList(Constants.KEY_DELAY_RESULT);
		ArrayList payResult = bundle
				.getParcelableArrayList(Constants.KEY_PAY_RESULT);
		ArrayList ytjPayResult = bundle
				.getParcelableArrayList(Constants.KEY_YTJ_PAY_RESULT);
		ArrayList dtjPayResult = bundle
				.getParcelableArrayList(Constants.KEY_DTJ_PAY_RESULT);
		String resultData = bundle.getString(Constants.KEY_RESULT_DATA);
		JSONObject jsonObject = null;

		// The dialog is closed before "unusual" is checked, so even an unusual reply closes it.
		if (resultData != null) {
			if ((activity.loadingDialog != null)
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			/**
			 * 处理首次请求结果 获取银行卡和余额、红包
			 * */
			if (resultData.equals("unusual")) {
				// Returning here also skips every other key in the same message.
				return;
			}
			// needReload chooses the branch. False is the first load of bank cards, balance and
			// red packets; true is the balance recheck before paying.
			if (!activity.needReload) {
				// 首次加载请求结果
				try {
					jsonObject = new JSONObject(resultData);
					Log.d("pepe", resultData);
					String resultCode = ErrorMessages.getJsonString(jsonObject,
							"resultCode");
					if (resultCode.equals("1")) {
						JSONObject data = new JSONObject(ErrorMessages.getJsonString(jsonObject, "resultData"));
						activity.bankCardsJson = ErrorMessages.getJsonString(data, "bankCardList");
						double balance = Double.parseDouble(ErrorMessages.getJsonString(
								data, "balance"));
						activity.balanceText = activity.moneyFormat.format(balance);
						activity.nearlyTender = ErrorMessages.getJsonString(data, "nearlyTender");
						activity.readyAllView.setText("余额(" + activity.balanceText + "元)");
						// For source "3", the pending amount is written to purchaseMoneyView even
						// when it is empty. pendingAmount is parsed only when the text is
						// non-empty, so it then keeps its old value.
						if (TextUtils.equals(activity.source, "3")) {
							String amountString = ErrorMessages.getJsonString(data, Constants.KEY_PENDING_AMOUNT);
							if (!TextUtils.isEmpty(amountString)) {
								activity.pendingAmount = Double
										.parseDouble(amountString);
							}
							activity.purchaseMoneyView.setText(amountString);
						}
						activity.allBankCardsJson = ErrorMessages.getJsonString(data, "allBankCardList");
						//显示银行卡
						activity.showBankCard();

						// Expired and used packets are skipped. The rest start with status "0",
						// meaning not selected.
						JSONArray arr = data.getJSONArray("redPacketList");
						// 解析json字符串
						activity.redPacketList = new ArrayList<Map<String, String>>();
						for (int i = 0; i < arr.length(); i++) {
							JSONObject item = arr.getJSONObject(i);
							Map<String, String> objMap = new HashMap<String, String>();
							// Each packet is checked for expired before used. Both flags count
							// only when their JSON text is exactly "true".
							if (ErrorMessages.getJsonString(item, Constants.KEY_RED_PACKET_EXPIRED).equals("true")) {
								continue;
							}
							if (ErrorMessages.getJsonString(item, Constants.KEY_RED_PACKET_USED)
									.equals("true")) {
								continue;
							}
							objMap.put("status", "0");
							objMap.put("createDate", ErrorMessages.getJsonString(item, "createDate"));
							objMap.put("redPacketAmount", ErrorMessages.getJsonString(item, "redPacketAmount"));
							objMap.put("redPacketType", ErrorMessages.getJsonString(item, "redPacketType"));
							objMap.put("redpacketId", ErrorMessages.getJsonString(item, "redpacketId"));
							objMap.put("validDate", ErrorMessages.getJsonString(item, "validDate"));
							activity.redPacketList.add(objMap);
						}
						// Sorted by ascending amount so index 0 is the smallest packet, the one
						// PurchaseGaiAmountWatcher selects.
						Collections.sort(
								activity.redPacketList,
								new RedPacketAmountComparator(
										activity));
						Log.d("pepe", activity.redPacketList.toString());
						// productList and redPacketList are the same list object, so status changes
						// show in both.
						activity.application.productList = activity.redPacketList;
						if ((activity.application.productList != null)
								&& (activity.application.productList.size() != 0)) {
							for (int i = 0; i < activity.application.productList
									.size(); i++) {
								// redPacketListTotal is added to here, not reset, and ends as the total of
								// all packet amounts shown in the title.
								activity.redPacketListTotal += Integer
										.parseInt(activity.application.productList
												.get(i).get(
														"redPacketAmount"));
							}
							// For example, packets of 5, 10 and 20 give the title "红包(35元)".
							activity.redPacketTitleView.setText("红包"
									+ "(" + activity.redPacketListTotal + "元)");
							// A total of 0, with every amount "0", hides the amount view and arrow
							// just as an empty list does.
							if (activity.redPacketListTotal != 0) {
								activity.redPacketMuchView.setVisibility(View.VISIBLE);
								activity.redPacketArrow.setVisibility(View.VISIBLE);
							} else {
								activity.redPacketMuchView
										.setVisibility(View.GONE);
								activity.redPacketArrow.setVisibility(View.GONE);
							}
						} else {
							// An empty list shows 未使用 in the title instead of "红包(0元)".
							activity.redPacketTitleView.setText("未使用");
							activity.redPacketMuchView.setVisibility(View.GONE);
							activity.redPacketArrow.setVisibility(View.GONE);
						}
						// refreshAmounts runs only after balance and packet list are in place.
						activity.refreshAmounts();

					} else {

						String errorCode = ErrorMessages
								.getJsonString(jsonObject, "errorCode");
						if (errorCode == null) {
							// A reply without errorCode ends handling silently, with the dialog
							// already closed.
							return;
						}
						if (ErrorMessages.getJsonString(jsonObject, "errorCode").equals(
								"TOKEN_NOT_EXIST")) {
							// token验证不存在
							activity.showToast("身份证验证不存在,请重新登录");
							// loginChanged is set and LoginGaiAct is opened without finishing this
							// screen, so it stays underneath.
							activity.loginChanged = true;
							Intent intent = new Intent(activity,
									LoginGaiAct.class);
							activity.startActivity(intent);
						} else if (ErrorMessages.getJsonString(jsonObject, "errorCode").equals(
								"TOKEN_EXPIRED")) {
							// token验证过期
							activity.showToast("身份证验证不存在,请重新登录");
							activity.loginChanged = true;
							Intent intent = new Intent(activity,
									LoginGaiAct.class);
							activity.startActivity(intent);
						} else if (activity.needReload) {

						} else {
							activity.showToast(ErrorMessages
									.getErrorMessage(ErrorMessages.getJsonString(jsonObject, "errorCode")));
						}
					}
				} catch (JSONException exception) {
					// Malformed JSON is only printed, and the screen is left as it was apart from
					// the closed dialog.
					exception.printStackTrace();
				}
			} else {

				try {
					jsonObject = new JSONObject(resultData);
					Log.d("pepe", resultData);
					String resultCode = ErrorMessages.getJsonString(jsonObject,
							"resultCode");
					if (resultCode.equals("1")) {
						// 获取账户余额
						JSONObject data = new JSONObject(ErrorMessages.getJsonString(
								jsonObject, "resultData"));
						double userMoneyDouble = Double
								.parseDouble(ErrorMessages.getJsonString(data, "balance"));
						activity.balanceText = activity.moneyFormat.format(userMoneyDouble);
						activity.readyAllView.setText("余额(" + activity.balanceText + "元)");
						// refreshAmounts runs with the new balanceText before the submit check
						// below.
						activity.refreshAmounts();
						Log.d("json格式", "hasRechargeOver:" + activity.needReload
								+ "userMoneyDouble:" + userMoneyDouble
								+ "buy_money_realy:"
								+ (activity.buyMoney - activity.redPacketTotal));
						// The purchase is submitted only when the fresh balance covers the amount
						// left after the packet. Before submitting, the bank share is cleared and
						// the buy type set to none; otherwise nothing happens.
						if (userMoneyDouble >= (activity.buyMoney - activity.redPacketTotal)) {
							// For example, buyMoney 1000 with redPacketTotal 10 needs a fresh
							// balance of at least 990.
							Log.d("json格式", "执行投资操作");
							activity.buyType = activity.buyTypeNone;
							activity.bankAmount = 0.00;
							activity.submitPurchase();

						}
					} else {
						// Any resultCode other than "1" on the recheck gives the same generic
						// toast.
						activity.showToast("投资失败，请重试");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		if (data_submit != null) {
			// Only the first map in the submit result is read.
			Map<String, String> map = (Map<String, String>) data_submit.get(0);
			String resultCode = map.get("resultCode");
			if (resultCode.equals("1")) {// 1表示请求服务器成功，有返回值，0表示不成功
				activity.rechargeOrderNo = map.get("orderNo");
				Log.d("订单编号  --  ", activity.rechargeOrderNo);

				// A successful submit starts polling the order every 5 seconds, first after 5
				// seconds. The loading dialog stays open meanwhile.
				activity.timer = new Timer();
				// Each successful submit creates a new Timer and overwrites timer and refreshTask,
				// so the cancels below reach only the latest one.
				activity.refreshTask = new OrderPollTask(
						PurchaseGaiResultHandler.this);
				activity.timer.schedule(activity.refreshTask, 5 * 1000, 5 * 1000);
			} else {
				// A failed submit closes the dialog that a successful submit keeps open.
				if ((activity.loadingDialog != null)
						&& activity.loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}
				if (map.get("errorCode") != null) {
					// TRADE_TENDER_MORETHAN_REMAIN closes the screen. Token errors set
					// loginChanged and open login.
					if (map.get("errorCode").equals(
							"TRADE_TENDER_MORETHAN_REMAIN")) {
						activity.showToast(ErrorMessages.getErrorMessage(map
								.get("errorCode")));
						activity.finish();
					} else if (map.get("errorCode").equals("TOKEN_NOT_EXIST")) {
						activity.loginChanged = true;
						activity.startActivity(new Intent(
								activity.context,
								LoginGaiAct.class));
					} else if (map.get("errorCode").equals("TOKEN_EXPIRED")) {
						activity.loginChanged = true;
						activity.startActivity(new Intent(
								activity.context,
								LoginGaiAct.class));
					} else if (ErrorMessages.getErrorMessage(map.get("errorCode"))
							.equals("服务器异常")) {
						// When errorCode maps to the generic server-error text, the server's own
						// resultMsg is shown instead.
						activity.showToast(map.get("resultMsg"));
					} else {
						activity.showToast(ErrorMessages.getErrorMessage(map
								.get("errorCode")));
					}
				} else if (map.get("resultMsg") != null) {
					// Without errorCode, resultMsg is shown if present; otherwise nothing is
					// shown.
					activity.showToast(map.get("resultMsg"));
				}
			}
		}
		if (data_delay != null) {
			// A delay reply closes the dialog whether or not it succeeds.
			if ((activity.loadingDialog != null)
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			Map<String, String> map = (Map<String, String>) data_delay.get(0);
			String resultCode = map.get("resultCode");
			if (resultCode.equals("1")) {// 1表示请求服务器成功，有返回值，0表示不成功
				String status = map.get("status");
				// A successful delay reply moves on to fetching the payment info.
				activity.requestPaymentInfo();
			} else {
				// TRADE_TENDER_FAILURE gets its own toast; every other error goes to
				// handleErrorResult.
				if ("TRADE_TENDER_FAILURE".equals(map.get("errorCode"))) {
					activity.showToast("申购失败,请重新购买");
				} else {
					ErrorMessages.handleErrorResult(map, activity);
				}
			}
		}
		if (payResult != null) {
			if ((activity.loadingDialog != null)
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			Map<String, String> map = (Map<String, String>) payResult.get(0);
			String resultCode = map.get("resultCode");
			if (resultCode.equals("1")) {// 1表示请求服务器成功，有返回值，0表示不成功
				// Polling stops on any successful reply, before success is checked, so a result
				// other than "1" leaves the user on this screen.
				if (activity.timer != null) {
					activity.timer.cancel();
				}
				String success = map.get("success");
				if ("1".equals(success)) {// 成功申购
					Intent intent = new Intent(
							activity.context,
							ProductContentPurchaseSeccessAct.class);
					intent.putExtra("redPacketType",
							map.get("redPacketType"));
					intent.putExtra("redPacketOpen",
							map.get("redPacketOpen"));
					intent.putExtra("redPacketAmount",
							map.get("redPacketAmount"));
					// status is fixed to "1" here, while the ytj branch passes the reply's own
					// status, which is also "1" there.
					intent.putExtra("status", "1");
					intent.putExtra("backPlace",
							map.get("backPlace"));
					intent.putExtra("bankName",
							map.get("bankName"));
					intent.putExtra("hiddenCardNo",
							map.get("hiddenCardNo"));
					intent.putExtra("invest",
							map.get("invest"));
					intent.putExtra("repayTime",
							map.get("repayTime"));
					intent.putExtra("tenderMoney",
							map.get("tenderMoney"));
					intent.putExtra("tenderName",
							map.get("tenderName"));
					activity.startActivity(intent);
					activity.finish();
				}
			} else {
				ErrorMessages.handleErrorResult(map, activity);
			}
		}
		if (ytjPayResult != null) {
			if ((activity.loadingDialog != null)
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			Map<String, String> map = (Map<String, String>) ytjPayResult.get(0);
			String resultCode = map.get("resultCode");
			if (resultCode.equals("1")) {// 1表示请求服务器成功，有返回值，0表示不成功
				String status = map.get("status");
				if (status.equals("1")) {
					// Here polling stops only when status is "1"; other statuses keep the timer
					// running.
					if (activity.timer != null) {
						activity.timer.cancel();
					}
					Intent intent = new Intent(
							activity.context,
							ProductContentPurchaseSeccessAct.class);
					intent.putExtra("redPacketType",
							map.get("redPacketType"));
					intent.putExtra("redPacketOpen",
							map.get("redPacketOpen"));
					intent.putExtra("redPacketAmount",
							map.get("redPacketAmount"));
					intent.putExtra("status", status);
					// Unlike the pay branch, this passes isneed and bankid and leaves out bankName
					// and hiddenCardNo.
					intent.putExtra("isneed",
							map.get("isneed"));
					intent.putExtra("bankid",
							map.get("bankid"));
					intent.putExtra("backPlace",
							map.get("backPlace"));
					intent.putExtra("invest",
							map.get("invest"));
					intent.putExtra("repayTime",
							map.get("repayTime"));
					intent.putExtra("tenderMoney",
							map.get("tenderMoney"));
					intent.putExtra("tenderName",
							map.get("tenderName"));
					activity.startActivity(intent);
					activity.finish();
				}
			} else {
				ErrorMessages.handleErrorResult(map, activity);
			}
		}

		if (dtjPayResult != null) {
			// Every dtj reply closes the dialog, and only a failed one is passed to
			// handleErrorResult.
			if ((activity.loadingDialog != null)
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			Map<String, String> map = (Map<String, String>) dtjPayResult.get(0);
			String resultCode = map.get("resultCode");
			if (resultCode.equals("1")) {// 1表示请求服务器成功，有返回值，0表示不成功
				map.get("success").equals("1");
			} else {
				ErrorMessages.handleErrorResult(map, activity);
			}

		}
		// The default Handler handling runs after all result keys have been processed.
		super.handleMessage(msg);
	}

}
