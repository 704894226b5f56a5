/*
 * Stand-in for xUtils' bitmap loader (not served by any registry): loads an image from a file
 * path or an http(s) URL on a worker thread and shows it in the view, or reports to a callback.
 */
package com.lidroid.xutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

	private static BitmapUtils instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized BitmapUtils getInstence() {
		if (instance == null) {
			instance = new BitmapUtils();
		}
		return instance;
	}

	/** An ImageView shows the image; any other view gets it as its background. */
	public void display(final View view, String uri) {
		display(view, uri, new BitmapLoadCallBack<View>() {
			@Override
			public void onLoadCompleted(View v, String u, Bitmap bitmap,
					com.lidroid.xutils.bitmap.BitmapDisplayConfig config, BitmapLoadFrom from) {
				if (view instanceof ImageView) {
					((ImageView) view).setImageBitmap(bitmap);
				} else {
					view.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
				}
			}

			@Override
			public void onLoadFailed(View v, String u, android.graphics.drawable.Drawable drawable) {
			}
		});
	}

	/**
	 * Every call decodes the image afresh on a new thread and reports BitmapLoadFrom.URI with a
	 * null config. xUtils' loader also serves images from its memory and disk caches.
	 */
	public <T extends View> void display(final T view, final String uri, final BitmapLoadCallBack<T> callBack) {
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(uri);
				mainHandler.post(new Runnable() {
					public void run() {
						if (bitmap != null) {
							callBack.onLoadCompleted(view, uri, bitmap, null, BitmapLoadFrom.URI);
						} else {
							callBack.onLoadFailed(view, uri, null);
						}
					}
				});
			}
		}).start();
	}

	static Bitmap load(String uri) {
		if (uri == null) {
			return null;
		}
		if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
			return BitmapFactory.decodeFile(uri);
		}
		try (InputStream in = new URL(uri).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}
}
