/*
 * Turns server error codes into texts for the user and shows them as toasts, next to small helpers
 * for network state, phone numbers and JSON fields. A static map, filled once when the class
 * loads, holds the code-to-text pairs. getMessage reads it, and the aliases and handleErrorResult
 * all pass through it, so one fallback rule covers every caller. A code with no entry comes back
 * unchanged.
 */
package com.app.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.rd.tbjf.tools.task.ApiClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {

	/**
	 * User texts for error codes. Codes without a text, the token errors among them, come back as
	 * they are.
	 */
	private static final Map<String, String> MESSAGES = new HashMap<String, String>();

	static {
		// The key is whatever ApiClient.UNUSUAL holds, so this entry follows that constant.
		MESSAGES.put(ApiClient.UNUSUAL, "连接服务器异常");
		MESSAGES.put("SYSTEM_ERROR", "服务器异常");
		// "no" maps to an all-data-loaded text rather than a failure text.
		MESSAGES.put("no", "已加载全部数据");
		MESSAGES.put("PAYPASSWORD_WRONG", "支付密码错误");
		// Several codes share one text; adding a duplicate key would silently replace the earlier
		// text.
		MESSAGES.put("TRADE_TENDER_PAYPASSWORD_WRONG", "支付密码错误");
		MESSAGES.put("TRADE_TENDER_MORETHAN_REMAIN", "申购金额超过剩余可投金额");
		MESSAGES.put("TRADE_TENDER_FAILURE", "申购失败");
		// login
		MESSAGES.put("PARAM_ERROR", "请填写完整信息");
		MESSAGES.put("USER_NOT_EXIST", "用户不存在");
		MESSAGES.put("PASSWORD_ERROR", "密码错误");
		MESSAGES.put("PHONE_EXIST", "该手机号已注册");
		MESSAGES.put("PHONE_CODE_ERROR", "验证码错误");
		MESSAGES.put("PASSWORD_NOT_SAME", "两次密码不一致");
		MESSAGES.put("REALNAME_ERROR", "姓名或身份证号不正确");
		MESSAGES.put("ANSWER_ERROR", "密保答案不正确");
		MESSAGES.put("EMAIL_NOT_EXIST", "该邮箱未绑定账号");
		// bank, purchase and account answers
		MESSAGES.put("BALANCE_NOT_ENOUGH", "余额不足");
		MESSAGES.put("BANK_NOT_EXIST", "银行不存在");
		MESSAGES.put("CARD_EXIST", "该银行卡已绑定");
		MESSAGES.put("CARD_IS_DEFAULT", "默认卡不能删除");
		MESSAGES.put("CARD_NOT_EXIST", "银行卡不存在");
		MESSAGES.put("CARD_NOT_SIGNED", "请先签约快捷支付");
		MESSAGES.put("CARD_NO_ERROR", "请输入正确银行卡号");
		MESSAGES.put("MONEY_ERROR", "金额不正确");
		MESSAGES.put("NO_BANK_CARD", "请先绑定银行卡");
		MESSAGES.put("OVER_DAILY_LIMIT", "超出今日可转出额度");
		MESSAGES.put("OVER_LIMIT", "超过该卡单笔限额");
		MESSAGES.put("PAYPASSWORD_NOT_SET", "请先设置交易密码");
		MESSAGES.put("TRADE_TENDER_LESSTHAN_LOWEST", "申购金额不能低于最低申购金额");
		MESSAGES.put("REALNAME_NOT_AUTH", "请先实名认证");
		MESSAGES.put("ORDER_NOT_EXIST", "订单不存在");
		MESSAGES.put("CASH_NOT_EXIST", "提现记录不存在");
		MESSAGES.put("TENDER_NOT_EXIST", "投资记录不存在");
		MESSAGES.put("NOTICE_NOT_EXIST", "公告不存在");
		MESSAGES.put("PRODUCT_NOT_EXIST", "产品不存在");
		MESSAGES.put("TRADE_NOT_EXIST", "请先获取验证码");
		// safety: password, phone, e-mail and real-name answers
		MESSAGES.put("LOGIN_PASSWORD_WRONG", "登录密码错误");
		MESSAGES.put("OLD_PASSWORD_WRONG", "原密码错误");
		MESSAGES.put("PHONE_NOT_MATCH", "手机号与账户不符");
		MESSAGES.put("PHONE_BOUND", "该手机号已被绑定");
		MESSAGES.put("EMAIL_ERROR", "邮箱格式不正确");
		MESSAGES.put("EMAIL_EXIST", "该邮箱已被绑定");
		MESSAGES.put("IDCARD_ERROR", "姓名或身份证号不正确");
		MESSAGES.put("IDCARD_EXIST", "该身份证已认证");
		MESSAGES.put("REALNAME_EXIST", "已实名认证");
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, which the check below turns
		// into false.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isPhoneValid(String phone) {
		// String.matches must match the whole string, so exactly eleven digits starting with 1
		// pass: "13800000000" is true, while "+8613800000000" or a number with spaces is false;
		// null is false.
		return phone != null && phone.matches("1\\d{10}");
	}

	/** The value of key as text, a nested object or array as its JSON text, "" when missing. */
	public static String getJsonString(JSONObject json, String key) {
		// isNull is true both for a missing key and for an explicit JSON null, so both give "".
		if (json == null || json.isNull(key)) {
			return "";
		}
		// Past the check opt is non-null; a number such as 12.5 becomes "12.5" and true becomes
		// "true".
		return json.opt(key).toString();
	}

	public static String getJsonValue(JSONObject json, String key) {
		return getJsonString(json, key);
	}

	public static String getMessage(String errorCode) {
		String message = MESSAGES.get(errorCode);
		// HashMap accepts a null key, so getMessage(null) returns null, and an unknown "FOO"
		// returns "FOO".
		return message != null ? message : errorCode;
	}

	public static String getErrorMessage(String errorCode) {
		return getMessage(errorCode);
	}

	public static String get(String errorCode) {
		return getMessage(errorCode);
	}

	public static String lookup(String errorCode) {
		return getMessage(errorCode);
	}

	/** Toasts the message for the row's errorCode, or its resultMsg when it has no code. */
	public static void handleErrorResult(Map<String, String> row, Context context) {
		String errorCode = row.get("errorCode");
		// An empty or null errorCode falls back to resultMsg; a row {errorCode: "CARD_EXIST"}
		// shows that code's text instead.
		String message = TextUtils.isEmpty(errorCode) ? row.get("resultMsg") : getMessage(errorCode);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Same as handleErrorResult.
	 */
	public static void showError(Map<String, String> row, Context context) {
		handleErrorResult(row, context);
	}

}
