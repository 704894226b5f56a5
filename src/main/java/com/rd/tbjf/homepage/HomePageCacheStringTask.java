/*
 * When run, passes the string received as url, stored here as text, to the shared
 * BitmapCacheManager's cacheUrl.
 */
package com.rd.tbjf.homepage;

import com.rd.tbjf.image.BitmapCacheManager;

class HomePageCacheStringTask implements Runnable {
	private final String text;
	
	final HomePageActivity activity;

	HomePageCacheStringTask(HomePageActivity activity, String url) {
		this.activity = activity;
		this.text = url;
	}

	@Override
	public void run() {
		BitmapCacheManager.getInstance().cacheUrl(text);
	}
}
