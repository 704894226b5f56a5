/*
 * Stand-in for the Sina Weibo SDK's sign-in (a sign-in service no registry serves): it signs in at
 * once and hands back a new access token.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public class WeiboAuth {

	/**
	 * Ignores its arguments, which the SDK's sign-in request uses.
	 */
	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}

	public void authorize(WeiboAuthListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
		listener.onComplete(values);
	}
}
