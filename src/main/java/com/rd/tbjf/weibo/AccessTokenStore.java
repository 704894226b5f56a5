/*
 * Saves only the token string of a Weibo OAuth2 token, in a private preferences file of its own.
 */
package com.rd.tbjf.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token in its own prefs file.
 */
public class AccessTokenStore {

	private static final String PREFS_NAME = "weibo_token";
	private static final String KEY_TOKEN = "access_token";

	public static void saveToken(Context context, Oauth2AccessToken token) {
		// A null context or token returns without writing, leaving any earlier stored token in
		// place.
		if (context == null || token == null) {
			return;
		}
		// commit writes synchronously, so the value is stored before the method returns.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(KEY_TOKEN, token.getToken()).commit();
	}
}
