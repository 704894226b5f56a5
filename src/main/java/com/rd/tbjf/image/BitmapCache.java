/*
 * A two-tier in-memory bitmap cache keyed by URL. The first tier is a size-bounded LRU of strong
 * references, and the second is a small map of soft references that the garbage collector may
 * clear. Bitmaps leaving the LRU move into the soft map through MemoryLruCache, and a hit in the
 * soft map moves the bitmap back. Both tiers are static, so constructing another BitmapCache
 * replaces them for every caller.
 */
package com.rd.tbjf.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.rd.tbjf.custom.MyApplication;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class BitmapCache {
    private static LruCache<String, Bitmap> memoryCache;
    static LinkedHashMap<String, SoftReference<Bitmap>> softCache;

    private static BitmapCache instance;

    /**
     * Built on first call from the application context and reused afterwards.
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache(MyApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    public BitmapCache(Context context) {
        // The LRU budget is 50 MiB of bitmap bytes, each bitmap costing row bytes times height.
        // For example, a 1000x1000 ARGB_8888 image counts 4000 x 1000 = 4,000,000 bytes.
        final int maxBytes = 50 * 1024 * 1024;
        memoryCache = new MemoryLruCache(this, maxBytes);
        softCache = new SoftReferenceLruMap(this, 30, 0.75f, true);
    }

    public Bitmap getBitmap(String url) {
        synchronized (memoryCache) {

            final Bitmap bitmap = memoryCache.get(url);
            if (bitmap != null) {
                // remove fires entryRemoved, so MemoryLruCache also records a soft reference for
                // this URL before the bitmap is put back as most recent.
                memoryCache.remove(url);
                memoryCache.put(url, bitmap);
                return bitmap;
            }
        }
        // Second tier: a live bitmap is promoted back to memory and its soft entry dropped. A
        // cleared reference is just removed. memoryCache's lock guards softCache too.
        synchronized (memoryCache) {
            final SoftReference<Bitmap> softReference = softCache.get(url);
            if (softReference != null) {
                final Bitmap bitmap = softReference.get();
                if (bitmap != null) {
                    memoryCache.put(url, bitmap);
                    softCache.remove(url);
                    return bitmap;
                } else {
                    softCache.remove(url);

                }

            }
        }
        return null;
    }

    /**
     * A null bitmap is ignored, so a failed decode can be passed straight in. Putting over an
     * existing URL replaces it and moves the old bitmap into the soft map.
     */
    public void putBitmap(String url, Bitmap bitmap) {

        if (bitmap != null) {
            synchronized (memoryCache) {

                memoryCache.put(url, bitmap);


            }
        }
    }
}
