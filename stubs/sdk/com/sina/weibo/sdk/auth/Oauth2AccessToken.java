/* Stand-in for the Sina Weibo SDK's access token (a sign-in/share service no registry serves). */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

	private String token = "";

	/**
	 * Keeps only access_token, not the SDK's uid or expiry.
	 */
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		if (values != null && values.getString("access_token") != null) {
			accessToken.token = values.getString("access_token");
		}
		return accessToken;
	}

	public String getToken() {
		return token;
	}
}
