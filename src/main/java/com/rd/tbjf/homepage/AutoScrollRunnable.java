/*
 * Moves the banner pager to the next page, wrapping from the last item to page 0, and reposts
 * autoScrollTask after 3000 ms so the scrolling repeats.
 */
package com.rd.tbjf.homepage;

class AutoScrollRunnable
    implements Runnable
{

    AutoScrollRunnable(HomePageGaiAct homepagegaiact)
    {
        super();
        activity = homepagegaiact;
    }

    @Override
    public void run()
    {
        int i = activity.bannerPager.getCurrentItem();
        // With 4 items, page 3 goes to 0 and page 1 goes to 2.
        if(i == activity.bannerItems.size() - 1)
            activity.bannerPager.setCurrentItem(0);
        else
            activity.bannerPager.setCurrentItem(i + 1);
        activity.bannerHandler.postDelayed(activity.autoScrollTask, 3000L);
    }

    final HomePageGaiAct activity;
}
