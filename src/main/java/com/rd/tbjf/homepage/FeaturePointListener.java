/*
 * Moves the highlight among the banner indicator dots as pages change. The previously selected dot
 * is reset and the new one highlighted: going from page 0 to 2 resets dot 0 and highlights dot 2.
 * selectedPosition starts at 0 to match the first page.
 */
package com.rd.tbjf.homepage;

import android.support.v4.view.ViewPager;

import com.rd.app.R;

class FeaturePointListener implements ViewPager.OnPageChangeListener {

	@Override
	public void onPageSelected(int position) {
		activity.pointViews.get(selectedPosition).setBackgroundResource(R.drawable.feature_point);
		activity.pointViews.get(position).setBackgroundResource(R.drawable.feature_point_cur);
		selectedPosition = position;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	final HomepageAct activity;
	private int selectedPosition;

	FeaturePointListener(HomepageAct activity){
		this.activity = activity;
		selectedPosition = 0;
	}
}
