package com.rd.tbjf.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

/**
 * Raw LruCache: the casts below assume String keys and Bitmap values.
 */
class MemoryLruCache extends LruCache {
    final BitmapCache cache;

    MemoryLruCache(BitmapCache cache, int maxSize) {
        super(maxSize);
        this.cache = cache;

    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        onBitmapEvicted(evicted, (String) key, (Bitmap) oldValue, (Bitmap) newValue);
    }

    @Override
    protected int sizeOf(Object key, Object value) {

        return bitmapSize((String) key, (Bitmap) value);

    }

    /**
     * Bytes per bitmap. For example, 100×100 at 4 bytes per pixel gives 400 row bytes × 100 =
     * 40,000.
     */
    protected int bitmapSize(String key, Bitmap value) {
        return value != null ? value.getRowBytes() * value.getHeight() : 0;
    }

    // Bitmaps dropped from the memory cache move to the soft-reference cache, under the lock on
    // the memory cache that BitmapCache holds and that also guards softCache
    protected void onBitmapEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        // Runs for explicit removes and replacements too, not just evictions, since only oldValue
        // is checked.
        if (oldValue != null) {
            BitmapCache.softCache.put(key, new SoftReference<Bitmap>(oldValue));
        }
    }

}
