// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.image;

import android.graphics.Bitmap;

public class BitmapCacheManager {

	public static BitmapCacheManager getInstance() {
		throw new UnsupportedOperationException("not written yet");
	}

	public Bitmap getBitmap(String url) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void saveBitmap(Bitmap bitmap, String url) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void cacheUrl(String url) {
		throw new UnsupportedOperationException("not written yet");
	}

	public void removeCache(String url) {
		throw new UnsupportedOperationException("not written yet");
	}
}
