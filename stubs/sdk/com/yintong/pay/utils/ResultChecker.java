/*
 * Stand-in for the LianLian pay SDK's result checker (a billing service no registry serves):
 * a result passes (2) only when it carries a sign; the stand-in payer never signs an unpaid one.
 */
package com.yintong.pay.utils;

public class ResultChecker {

	public static final int RESULT_INVALID_PARAM = 0;
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	private final String content;

	public ResultChecker(String content) {
		this.content = content;
	}

	public int checkSign() {
		if (content == null) {
			return RESULT_INVALID_PARAM;
		}
		// Any non-empty sign passes, whereas the SDK verifies the sign with a key.
		String sign = BaseHelper.string2JSON(content).optString("sign");
		return sign.length() > 0 ? RESULT_CHECK_SIGN_SUCCEED : RESULT_CHECK_SIGN_FAILED;
	}
}
