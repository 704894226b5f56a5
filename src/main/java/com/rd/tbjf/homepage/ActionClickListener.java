package com.rd.tbjf.homepage;

import android.view.View;

class ActionClickListener
    implements android.view.View.OnClickListener
{

    ActionClickListener(HomePageGaiAct homepagegaiact)
    {
        super();
        activity = homepagegaiact;
    }

    @Override
    public void onClick(View view)
    {
        // Every click starts HomePageActivity.start4 with this activity.
        HomePageActivity.start4(activity);
    }

    final HomePageGaiAct activity;
}
