/*
 * Stores the loaded image in the window's shareBitmap field, or the decoded app icon if loading
 * fails. Unlike ShareBitmapLoadCallback, it notifies nothing and carries no type, so shareBitmap
 * keeps its earlier value until a load has finished.
 */
package com.rd.tbjf.homepage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.rd.app.R;

class ShareIconLoadCallback extends BitmapLoadCallBack<View> {

	final SharePopupWindow window;

	ShareIconLoadCallback(SharePopupWindow window) {
		this.window = window;
	}

	@Override
	public void onLoadCompleted(View view, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom from) {
		window.shareBitmap = bitmap;
	}

	@Override
	public void onLoadFailed(View view, String uri, Drawable drawable) {
		Bitmap bitmap = BitmapFactory.decodeResource(window.getResources(),
				R.drawable.icon);
		window.shareBitmap = bitmap;
	}
}
