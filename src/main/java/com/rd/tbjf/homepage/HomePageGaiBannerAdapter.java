/*
 * Supplies HomePageGaiAct's banner ImageViews to the pager: bannerImages sets the page count, and
 * the bannerItems row at the same position gives each page its image path.
 */
package com.rd.tbjf.homepage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.tools.Constants;

/**
 * Pages over HomePageGaiAct's banner images; each image loads its banner's picture when shown.
 */
class HomePageGaiBannerAdapter extends PagerAdapter {
	final HomePageGaiAct activity;

	HomePageGaiBannerAdapter(HomePageGaiAct activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.bannerImages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so a page matches by identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each time a page is shown, it reuses the activity's ImageView and starts a new
		// BannerImageLoadTask for the base URL, a slash and the row's image path.
		ImageView image = activity.bannerImages.get(position);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		new BannerImageLoadTask(activity, image).execute(Constants.IMAGE_BASE_URL + "/"
				+ activity.bannerItems.get(position).get(Constants.KEY_IMAGE_URL));
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
