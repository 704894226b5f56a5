package com.rd.tbjf.homepage;

import android.view.View;

class TabClickListener
    implements android.view.View.OnClickListener
{

    TabClickListener(HomePageGaiAct homepagegaiact)
    {
        super();
        activity = homepagegaiact;
    }

    @Override
    public void onClick(View view)
    {
        // This always selects tab 1. pageIndex is set first so the holder and the tab host
        // agree.
        activity.tabHolder.pageIndex = 1;
        activity.tabHolder.tabHost.setCurrentTab(activity.tabHolder.pageIndex);
    }

    final HomePageGaiAct activity;
}
