/*
 * Loads one banner image off the UI thread and applies it on the UI thread. doInBackground hands
 * the first execute argument, a URL string, to loadBitmap. loadBitmap fetches the image through
 * the activity, unless the URL equals activity.lastBannerUrl; in that case it clears bannerViews
 * and yields null. onPostExecute passes the result to showBitmap. A null result rebuilds one
 * banner ImageView and one indicator point per banner item, then notifies the adapter; a bitmap is
 * set on the target view and, the first time only, starts the pager's auto-advance.
 */
package com.rd.tbjf.homepage;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rd.app.R;

final class BannerLoadTask extends AsyncTask {
	private ImageView imageView;
	final HomepageAct activity;
	
	public BannerLoadTask(HomepageAct activity, ImageView imageView) {
		super();
		this.activity = activity;
		this.imageView = imageView;
	}

	protected Bitmap loadBitmap(String... params) {
		try {
				// Any exception in the fetch also falls through to return null, so showBitmap
				// takes the rebuild path for it as well.
				if(!params[0].equals(activity.lastBannerUrl)){
					return activity.fetchBitmap(params[0]) ;
			}else {
				System.out.println("params[0] = " + params[0]);
				
				activity.bannerViews.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null ;
	}
	
	protected void showBitmap(Bitmap result) {
		super.onPostExecute(result);
		System.out.println("params[2] = " + result);
		if(result == null){
			// no bitmap: rebuild the banner views and their indicator points
			activity.pointViews.clear();
			activity.pointsLayout.removeAllViews();
			for(int i = 0; i < activity.bannerItems.size(); i++){
				Log.e("JRSEN-MDATA", activity.bannerItems.size() + "");
				ImageView view = new ImageView(activity);
				// Each banner is as wide as the screen and a quarter as tall, so a 1080-pixel-wide
				// screen gives 1080x270.
				android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(activity.screenWidth, activity.screenWidth/4);
				view.setLayoutParams(params);
				view.setOnClickListener(new HomepageBannerClickListener(activity,i));
				System.out.println("imageview ====== " + view.getWidth() + "  ======   " + view.getHeight());
				activity.bannerViews.add(view);

				View pointView = new View(activity);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(36,
						36);
				pointView.setLayoutParams(layoutParams);
				pointView.setBackgroundResource(R.drawable.feature_point);
				activity.pointsLayout.addView(pointView);
				activity.pointViews.add(pointView);
			}
			activity.bannerAdapter.notifyDataSetChanged();
		}else{
			imageView.setImageBitmap(result);
			// bannerStarted makes sure the auto-advance runnable is posted only once, 3000 ms
			// after the first bitmap arrives, even though many tasks may finish.
			if (!activity.bannerStarted) {
				activity.bannerPager.setCurrentItem(0);
				activity.bannerHandler.postDelayed(activity.bannerRunnable, 3000);
				activity.bannerStarted = true;
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast requires the first execute argument to be a String, or a ClassCastException is
		// thrown.
		return loadBitmap((String)params[0]) ;
	}

	@Override
	protected void onPostExecute(Object result) {
		showBitmap((Bitmap)result) ;
	}
}
