/*
 * Saves one bitmap under its key in the shared BitmapCacheManager when run. The bitmap and key are
 * fixed at construction, so the Runnable can be posted and run later on another thread.
 */
package com.rd.tbjf.homepage;

import android.graphics.Bitmap;

import com.rd.tbjf.image.BitmapCacheManager;

class SaveBitmapRunnable
    implements Runnable
{

    SaveBitmapRunnable(HomePageGaiAct homepagegaiact, Bitmap bitmap, String key)
    {
        super();
        activity = homepagegaiact;
        this.bitmap = bitmap;
        this.key = key;
    }

    @Override
    public void run()
    {
        BitmapCacheManager.getInstance().saveBitmap(bitmap, key);
    }

    final HomePageGaiAct activity;
    private final Bitmap bitmap;
    private final String key;
}
