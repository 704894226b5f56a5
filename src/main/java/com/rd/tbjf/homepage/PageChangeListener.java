/*
 * Keeps the banner indicator dots in step with the selected pager page by remembering the last
 * selected index.
 */
package com.rd.tbjf.homepage;

import android.view.View;

import com.rd.app.R;

class PageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    PageChangeListener(HomePageActivity homepageactivity)
    {
        super();
        activity = homepageactivity;
        currentPosition = 0;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        ((View)activity.dotViews.get(currentPosition)).setBackgroundResource(R.drawable.feature_point);
        ((View)activity.dotViews.get(i)).setBackgroundResource(R.drawable.feature_point_cur);
        // Starts at 0, so dot 0 is the one reset on the first change. Moving from page 2 to 3
        // clears dot 2, lights dot 3 and stores 3.
        currentPosition = i;
    }

    final HomePageActivity activity;
    private int currentPosition;
}
