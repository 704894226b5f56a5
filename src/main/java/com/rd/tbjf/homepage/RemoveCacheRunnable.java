/*
 * Removes the entry for one key from the shared BitmapCacheManager when run. Because it is a
 * Runnable, it can be posted to whichever thread or queue the caller picks.
 */
package com.rd.tbjf.homepage;

import com.rd.tbjf.image.BitmapCacheManager;

class RemoveCacheRunnable
    implements Runnable
{

    RemoveCacheRunnable(HomePageGaiAct homepagegaiact, String key)
    {
        super();
        activity = homepagegaiact;
        this.key = key;
    }

    @Override
    public void run()
    {
        BitmapCacheManager.getInstance().removeCache(key);
    }

    final HomePageGaiAct activity;
    private final String key;
}
