/*
 * When run, saves one bitmap under the given key through the shared BitmapCacheManager instance;
 * as a Runnable it can be handed to any thread or executor.
 */
package com.rd.tbjf.homepage;

import android.graphics.Bitmap;

import com.rd.tbjf.image.BitmapCacheManager;

class HomePageCacheBitmapTask implements Runnable {
	private final Bitmap bitmap;
	private final String key;

	final HomePageActivity activity;
	
	HomePageCacheBitmapTask(HomePageActivity activity, Bitmap bitmap, String key) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.key = key;
	}

	@Override
	public void run() {
		BitmapCacheManager.getInstance().saveBitmap(bitmap, key);
	}
}
