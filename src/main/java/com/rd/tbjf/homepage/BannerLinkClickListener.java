/*
 * Opens WebBannerViewAct when a banner ImageView of HomePageGaiAct is tapped. It passes the link
 * URL and title of the banner item at the fixed position, the user id, and type "1".
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.rd.app.WebBannerViewAct;
import com.app.tools.Constants;

final class BannerLinkClickListener
    implements android.view.View.OnClickListener
{

    public BannerLinkClickListener(HomePageGaiAct homepagegaiact, int i)
    {
        super();
        activity = homepagegaiact;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        if(view instanceof ImageView)
        {
            Intent intent = new Intent(activity.context, WebBannerViewAct.class);
            // The link is joined to BASE_URL with one slash. If the map has no link entry,
            // StringBuilder appends "null" into the URL.
            intent.putExtra("web_url", (new StringBuilder(String.valueOf(Constants.BASE_URL))).append("/").append(activity.bannerItems.get(position).get(Constants.KEY_LINK_URL)).toString());
            intent.putExtra("userId", activity.userId);
            intent.putExtra("type", "1");
            intent.putExtra("title", activity.bannerItems.get(position).get(Constants.KEY_TITLE));
            activity.startActivity(intent);
        }
    }

    final HomePageGaiAct activity;
    private int position;
}
