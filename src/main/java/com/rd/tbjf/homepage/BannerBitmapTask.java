/*
 * Loads a banner bitmap through HomePageActivity.loadBitmap on a background thread, then hands the
 * bitmap and its URL to writeBitmapAsync on the UI thread. A failed load prints the stack trace
 * and passes on null.
 */
package com.rd.tbjf.homepage;

import android.graphics.Bitmap;
import android.os.AsyncTask;

final class BannerBitmapTask extends AsyncTask
{

    BannerBitmapTask(HomePageActivity homepageactivity)
    {
        super();
        activity = homepageactivity;
    }

    protected Bitmap loadBitmap(String... as)
    {
        Bitmap bitmap;
        try
        {
            // Stored so the post-execute step, which only receives the bitmap, knows which URL it
            // came from.
            currentUrl = as[0];
            bitmap = activity.loadBitmap(as[0]);
        }
        catch(Exception exception)
        {
            bitmap = null;
            exception.printStackTrace();
        }
        return bitmap;
    }

    protected void onBitmapLoaded(Bitmap bitmap)
    {
        super.onPostExecute(bitmap);
        activity.writeBitmapAsync(bitmap, currentUrl);
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return loadBitmap((String)aobj[0]);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        onBitmapLoaded((Bitmap)obj);
    }

    private String currentUrl;
    final HomePageActivity activity;
}
