/*
 * Runs a background task that fetches one banner image for HomePageGaiAct. On the UI thread it
 * either shows the image in the given ImageView or rebuilds the banner pages from bannerItems.
 * Showing a bitmap starts the banner auto-scroll the first time only.
 */
package com.rd.tbjf.homepage;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rd.app.R;

final class BannerImageLoadTask extends AsyncTask
{

    public BannerImageLoadTask(HomePageGaiAct homepagegaiact, ImageView imageview)
    {
        super();
        activity = homepagegaiact;
        imageView = imageview;
    }

    protected Bitmap loadBitmap(String... as)
    {
        try
        {
            // A URL other than lastUrl is downloaded. The same URL clears bannerImages and returns
            // null, and so does any exception. A null result sends onBitmapLoaded down the rebuild
            // path.
            if(!as[0].equals(activity.lastUrl))
                return activity.downloadBitmap(as[0]);
            activity.bannerImages.clear();
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
        return null;
    }

    protected void onBitmapLoaded(Bitmap bitmap)
    {
        super.onPostExecute(bitmap);
        if(bitmap == null)
        {
            // No bitmap: rebuild the banner image views and indicator dots
            activity.dotViews.clear();
            for(int l = 0; l < activity.bannerItems.size(); l++)
            {
                Log.e("HOMEPAGE-MDATA", (new StringBuilder(String.valueOf(activity.bannerItems.size()))).toString());
                ImageView imageview = new ImageView(activity.context);
                // Each page is bannerWidth wide and a quarter as tall, so 1080 gives 1080x270.
                // Each dot is 36x36 pixels.
                imageview.setLayoutParams(new ViewGroup.LayoutParams(activity.bannerWidth, activity.bannerWidth / 4));
                imageview.setOnClickListener(new BannerLinkClickListener(activity, l));
                activity.bannerImages.add(imageview);
                View view = new View(activity.context);
                view.setLayoutParams(new ViewGroup.LayoutParams(36, 36));
                view.setBackgroundResource(R.drawable.feature_point);
                activity.dotContainer.addView(view);
                activity.dotViews.add(view);
            }
            activity.bannerAdapter.notifyDataSetChanged();
            return;
        }
        imageView.setImageBitmap(bitmap);
        // Only the first loaded bitmap posts autoScrollTask, so later loads do not queue more
        // scroll callbacks that would each repost themselves.
        if(!activity.scrollStarted)
        {
            activity.bannerPager.setCurrentItem(0);
            activity.bannerHandler.postDelayed(activity.autoScrollTask, 3000L);
            activity.scrollStarted = true;
        }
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

    private ImageView imageView;
    final HomePageGaiAct activity;
}
