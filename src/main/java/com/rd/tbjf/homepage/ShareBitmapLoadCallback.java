/*
 * Passes a loaded share image to SharePopupWindow.onBitmapLoaded together with the type given at
 * construction, so the window can tell which request finished. If loading fails, the app's icon
 * drawable is decoded and passed on instead, so the window gets a bitmap on both paths.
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

class ShareBitmapLoadCallback extends BitmapLoadCallBack<View> {
	private final int type;
	
	final SharePopupWindow window;

	ShareBitmapLoadCallback(SharePopupWindow window, int type) {
		this.window = window;
		this.type = type;
	}

	@Override
	public void onLoadCompleted(View view, String uri, Bitmap bitmap,
			BitmapDisplayConfig config, BitmapLoadFrom from) {
		window.onBitmapLoaded(bitmap, this.type);
	}

	@Override
	public void onLoadFailed(View view, String uri, Drawable drawable) {
		Bitmap bitmap = BitmapFactory.decodeResource(window.getResources(),
				R.drawable.icon);
		window.onBitmapLoaded(bitmap, this.type);
	}
}
