/*
 * Handles payment result messages on the handler's thread, where what 1 carries a JSON string
 * whose ret_code decides the outcome. For "0000", a passed sign check and a result_pay of SUCCESS
 * show a verifying loading dialog and post the activity's refreshTask to delayHandler after three
 * seconds. For "2008" with PROCESSING nothing is done, and any other code calls
 * changeTenderStatus.
 */
package com.rd.tbjf.homepage;

import android.os.Handler;
import android.os.Message;

import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.ResultChecker;

import org.json.JSONObject;

class PayResultHandler extends Handler {
	PayResultHandler(ProductContentPurchaseGaiAct act) {
		this.activity = act;
	}

	final ProductContentPurchaseGaiAct activity;

	public void handleMessage(Message msg) {
		String strRet = (String) msg.obj;
		switch (msg.what) {
		case 1: {
			JSONObject objContent = BaseHelper.string2JSON(strRet);
			String retCode = objContent.optString("ret_code");
			String retMsg = objContent.optString("ret_msg");
			if ("0000".equals(retCode)) {
				ResultChecker resultChecker = new ResultChecker(strRet);
				// In mode 1 the sign check is skipped by forcing 2, the only value that lets
				// processing continue.
				int retVal = activity.mode == 1 ? 2 : resultChecker
						.checkSign();
				if (retVal == 2) {
					String payResult = objContent.optString("result_pay");
					if ("SUCCESS".equalsIgnoreCase(payResult)) {
						// 6、支付成功后续处理
						System.out.println("6、支付成功后续处理  ");
						activity.loadingDialog = activity.loadingFactory.showLoading(activity,
								"正在验证信息..");
						activity.loadingDialog.show();

						activity.delayHandler.postDelayed(activity.refreshTask, 3 * 1000);
					}
				}
			} else if ("2008".equals(retCode)) {// 支付结果未知
				String payResult = objContent.optString("result_pay");
				if ("PROCESSING".equalsIgnoreCase(payResult)) {
				}
			} else {
				activity.changeTenderStatus();
			}
			break;
		}
		default:
			break;
		}
		super.handleMessage(msg);
	};
}
