/*
 * Stand-in for the Tencent QQ share SDK's entry point (a share service no registry serves): it
 * keeps the last share asked for, where a test can read it, and reports it done.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

	public static Bundle lastShare;

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/**
	 * Opens no QQ screen and never calls onError or onCancel.
	 */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		lastShare = params;
		listener.onComplete(null);
	}
}
