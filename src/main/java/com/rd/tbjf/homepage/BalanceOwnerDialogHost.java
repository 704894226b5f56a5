/*
 * Run with the order number as its only parameter. doInBackground sends a signed
 * tenderRechargeStatus request off the main thread. onPostExecute, back on the main thread, closes
 * the loading indicator and shows one of two dialogs. Both dialogs are built with this task and
 * the activity, and their buttons hand off to listeners holding the activity.
 */
package com.rd.tbjf.homepage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.app.tools.Constants;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.tools.task.ApiClient;

import java.util.Map;

/**
 * Looks up the recharge order the purchase needs. Paid: the balance is checked again and the
 * purchase goes on. Not paid yet: the user is offered to recharge.
 */
class BalanceOwnerDialogHost extends AsyncTask<String, Void, Map<String, String>> {

	final ProductContentPurchaseGaiAct activity;

	BalanceOwnerDialogHost(ProductContentPurchaseGaiAct activity) {
		this.activity = activity;
	}

	@Override
	protected Map<String, String> doInBackground(String... orderNo) {
		SignedParams params = SignedParams.withToken(activity, "tenderRechargeStatus",
				Constants.ORDER_NO, orderNo[0]);
		return new ApiClient(activity, activity.application).requestMap(params.names, params.values);
	}

	@Override
	protected void onPostExecute(Map<String, String> order) {
		activity.dismissLoading();
		// Counted as paid only when the request succeeded and the order status is "1"; a failed
		// request also falls through to the recharge prompt.
		if ("1".equals(order.get("resultCode")) && "1".equals(order.get(Constants.STATUS))) {
			AlertDialog paid = new BalanceOwnerAltDialog(this, activity);
			paid.setMessage("充值成功，继续申购");
			paid.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new BalanceOwnerContinueListener(activity));
			paid.show();
		} else {
			AlertDialog unpaid = new BalanceOwnerDialog(this, activity);
			// The money field is shown as sent; if it is missing, the text shows "null".
			unpaid.setMessage("可用余额不足，请先充值" + order.get("money") + "元");
			unpaid.setButton(DialogInterface.BUTTON_POSITIVE, "去充值", new BalanceOwnerRechargeListener(activity));
			unpaid.setButton(DialogInterface.BUTTON_NEGATIVE, "已完成充值", new BalanceOwnerRechargedListener(activity));
			unpaid.show();
		}
	}
}
