/*
 * Stand-in for the LianLian pay SDK's payer (a billing service no registry serves): it answers at
 * once, and unpaid (no sign, result not SUCCESS), unless a test's own call to setPaid(true) has
 * marked the payment as done. Nothing else sets it.
 */
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class MobileSecurePayer {

	private static boolean paid;

	/** For a test only: whether the next payments succeed. */
	public static void setPaid(boolean done) {
		paid = done;
	}

	public boolean pay(String content, Handler callback, int what, Activity activity, boolean isTest) {
		String result = paid
				? "{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\",\"result_pay\":\"SUCCESS\",\"sign\":\"stand-in\"}"
				: "{\"ret_code\":\"1006\",\"ret_msg\":\"用户中断\",\"result_pay\":\"FAILURE\"}";
		Message message = callback.obtainMessage(what, result);
		callback.sendMessage(message);
		return true;
	}
}
