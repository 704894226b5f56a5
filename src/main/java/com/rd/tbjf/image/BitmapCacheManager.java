/*
 * Stores downloaded pictures as PNG files in an images folder under the app cache, one file per
 * URL, through a lazily created singleton. saveBitmap() writes a file and then trims the folder,
 * getBitmap() reads it back, cacheUrl() refreshes a file's age and removeCache() deletes it.
 */
package com.rd.tbjf.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rd.tbjf.custom.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The disk cache of downloaded pictures: one PNG file a URL in the app's cache folder. When it
 * holds more than MAX_FILES, the least recently stored or used files go first.
 */
public class BitmapCacheManager {

	/**
	 * Upper bound on the file count left after each save.
	 */
	private static final int MAX_FILES = 50;

	private static BitmapCacheManager instance;

	private final File folder;

	public static synchronized BitmapCacheManager getInstance() {
		if (instance == null) {
			// MyApplication.getInstance() must already be set when this first runs.
			instance = new BitmapCacheManager(new File(MyApplication.getInstance().getCacheDir(), "images"));
		}
		return instance;
	}

	BitmapCacheManager(File folder) {
		this.folder = folder;
		folder.mkdirs();
	}

	private File fileOf(String url) {
		// The file name is the URL's hashCode in hex: "abc" hashes to 96354, giving 17862.png;
		// negative hashes give eight hex digits.
		return new File(folder, Integer.toHexString(url.hashCode()) + ".png");
	}

	public Bitmap getBitmap(String url) {
		File file = fileOf(url);
		// Returns null when no file exists, and BitmapFactory also gives null for a file it cannot
		// decode.
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	/**
	 * Synchronized so two saves never trim the folder at the same time; a null bitmap writes
	 * nothing and skips trimming.
	 */
	public synchronized void saveBitmap(Bitmap bitmap, String url) {
		if (bitmap == null) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(fileOf(url));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			// A failed write is only logged, and trimming still runs.
			e.printStackTrace();
		}
		File[] files = folder.listFiles();
		if (files != null && files.length > MAX_FILES) {
			Arrays.sort(files, new LastModifiedComparator(this));
			// After sorting, the first length minus MAX_FILES entries are deleted: 53 files lose
			// the first 3, leaving 50.
			for (int i = 0; i < files.length - MAX_FILES; i++) {
				files[i].delete();
			}
		}
	}

	/** Marks the URL's file as just used, so it is the last to go. */
	public void cacheUrl(String url) {
		// For a URL with no file, this changes nothing.
		fileOf(url).setLastModified(System.currentTimeMillis());
	}

	public void removeCache(String url) {
		fileOf(url).delete();
	}
}
