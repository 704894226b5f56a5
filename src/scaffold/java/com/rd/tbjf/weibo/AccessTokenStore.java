// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class AccessTokenStore {

	public static void saveToken(Context context, Oauth2AccessToken token) {
		throw new UnsupportedOperationException("not written yet");
	}
}
