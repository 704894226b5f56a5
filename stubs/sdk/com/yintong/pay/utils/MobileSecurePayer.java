/*
 * Stand-in for the LianLian pay SDK's payer (a billing service no registry serves): it answers at
 * once, and unpaid (no sign, result not SUCCESS), unless a test's own call to setPaid(true) has
 * marked the payment as done. Nothing else sets it. Paid, it first reports the payment, as the
 * provider does, to the order's notify_url (a POST of no_order and result_pay) and answers SUCCESS
 * only when the merchant's server takes the report.
 */
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;

public class MobileSecurePayer {

	private static boolean paid;

	/** For a test only: whether the next payments succeed. */
	public static void setPaid(boolean done) {
		paid = done;
	}

	/**
	 * Ignores activity and isTest, whereas the SDK shows its own payment screen over the activity.
	 */
	public boolean pay(String content, Handler callback, int what, Activity activity, boolean isTest) {
		String result = paid && report(BaseHelper.string2JSON(content))
				? "{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\",\"result_pay\":\"SUCCESS\",\"sign\":\"stand-in\"}"
				: "{\"ret_code\":\"1006\",\"ret_msg\":\"用户中断\",\"result_pay\":\"FAILURE\"}";
		Message message = callback.obtainMessage(what, result);
		callback.sendMessage(message);
		return true;
	}

	private static boolean report(JSONObject order) {
		try {
			HttpURLConnection http = (HttpURLConnection) new URL(order.optString("notify_url")).openConnection();
			http.setDoOutput(true);
			http.getOutputStream().write(("no_order=" + URLEncoder.encode(order.optString("no_order"), "UTF-8")
					+ "&result_pay=SUCCESS").getBytes("UTF-8"));
			String answer = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
			return "1".equals(BaseHelper.string2JSON(answer).optString("resultCode"));
		} catch (Exception e) {
			return false;
		}
	}
}
