/*
 * A LinkedHashMap that drops its eldest entry after any put leaves it holding more than 30. With
 * access order, that entry is the least recently used URL.
 */
package com.rd.tbjf.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class SoftReferenceLruMap extends LinkedHashMap<String, SoftReference<Bitmap>> {
	   final BitmapCache cache;
	   SoftReferenceLruMap(BitmapCache cache,int initialCapacity, float loadFactor ,boolean accessOrder) {
       super(initialCapacity, loadFactor, accessOrder);
// 记录访问顺序为true，记录插入顺序为false（默认为false）
     this.cache = cache;

   }

   @Override
   protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
     return size() > 30;
   }
}
