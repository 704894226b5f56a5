/*
 * Turns share results reported through the Tencent IUiListener into long toasts on the
 * SharePopupWindow, one each for success, failure and cancel.
 */
package com.rd.tbjf.homepage;

import android.widget.Toast;

import com.rd.app.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareListener implements IUiListener {

	final SharePopupWindow window;

	ShareListener(SharePopupWindow window) {
		this.window = window;
	}

	@Override
	public void onCancel() {
		// A cancel shows no toast when the window's shareType is 5; every other type shows the
		// canceled message.
		if (window.shareType != 5) {
			Toast.makeText(window,
					R.string.weibosdk_demo_toast_share_canceled,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onComplete(Object response) {
		Toast.makeText(window,
				R.string.weibosdk_demo_toast_share_success,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onError(UiError error) {
		Toast.makeText(window,
				R.string.weibosdk_demo_toast_share_failed,
				Toast.LENGTH_LONG).show();
	}

}
