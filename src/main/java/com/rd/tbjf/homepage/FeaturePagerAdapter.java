/*
 * Supplies the homepage banner pages from image views the activity has already built. When the
 * pager asks for a page, the view is sized and a BannerLoadTask is started with it and the image
 * URL.
 */
package com.rd.tbjf.homepage;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.tools.Constants;

final class FeaturePagerAdapter extends PagerAdapter {
	
	@Override
	public int getCount() {
		return activity.bannerViews.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
		// changed banner list is redrawn.
		return POSITION_NONE;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		ImageView imageView = null;
		
		// The page count comes from bannerViews but the image path comes from bannerItems, so a
		// position past the item list yields no page.
		if (position >= activity.bannerItems.size())
			return null;
		
		imageView = activity.bannerViews.get(position);
		
		// Height keeps a 260:640 ratio to screen width. A 720-pixel screen gives 720*260/640 = 292
		// with integer division.
		imageView.getLayoutParams().height = activity.screenWidth * 260 / 640;
		imageView.getLayoutParams().width = activity.screenWidth;
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		
		new BannerLoadTask(activity, imageView).execute(Constants.IMAGE_BASE_URL + "/"
				+ activity.bannerItems.get(position).get(Constants.KEY_IMAGE_URL));
		((ViewPager) container).addView(imageView);
				
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	final HomepageAct activity;

	FeaturePagerAdapter(HomepageAct activity){
		this.activity = activity;
	}
	
}
