/* Stand-in for the LianLian pay SDK's helper (a billing service no registry serves). */
package com.yintong.pay.utils;

import org.json.JSONObject;

public class BaseHelper {

	public static JSONObject string2JSON(String str) {
		try {
			return new JSONObject(str);
		} catch (Exception e) {
			return new JSONObject();
		}
	}
}
