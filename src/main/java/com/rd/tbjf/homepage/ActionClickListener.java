/*
 * Binds a HomePageGaiAct to a click listener, so any view it is set on calls the static
 * HomePageActivity.start for that activity.
 */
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
        // Every click starts HomePageActivity.start with this activity.
        HomePageActivity.start(activity);
    }

    final HomePageGaiAct activity;
}
