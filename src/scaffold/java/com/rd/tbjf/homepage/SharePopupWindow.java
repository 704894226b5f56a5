// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.graphics.Bitmap;

public class SharePopupWindow extends Activity {

	Bitmap shareBitmap;
	int shareType;

	public static void show(Activity activity, boolean showAll, String type, String message) {
		throw new UnsupportedOperationException("not written yet");
	}

	public static void show(Activity activity, String title, String link, String type,
			String desc, String imageUrl) {
		throw new UnsupportedOperationException("not written yet");
	}

	void onBitmapLoaded(Bitmap bitmap, int type) {
		throw new UnsupportedOperationException("not written yet");
	}
}
