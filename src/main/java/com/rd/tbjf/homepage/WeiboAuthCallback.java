package com.rd.tbjf.homepage;

import android.os.Bundle;
import android.widget.Toast;

import com.rd.tbjf.weibo.AccessTokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {

	final SharePopupWindow window;

	WeiboAuthCallback(SharePopupWindow window) {
		this.window = window;
	}

	@Override
	public void onWeiboException(WeiboException e) {

	}

	/**
	 * The token is saved, and a toast tells that the sign-in completed without showing it.
	 * Exceptions and cancellation are ignored.
	 */
	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		Oauth2AccessToken mAccessToken = Oauth2AccessToken
				.parseAccessToken(values);
		// 保存 Token
		AccessTokenStore.saveToken(window.getApplicationContext(),
				mAccessToken);
		Toast.makeText(window.getApplicationContext(),
				"onAuthorizeComplete",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
	}

}
