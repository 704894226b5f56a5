/*
 * Handles a tap on one banner page of HomePageActivity, chosen by the position given at
 * construction. A banner whose image URL contains "banner/ck" opens WebViewAct2 with fixed extras.
 * Any other banner opens WebBannerViewNeedAccesTokenActivity with a URL built from its location
 * URL, the access token and the local file path of its image.
 */
package com.rd.tbjf.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.rd.app.WebBannerViewNeedAccesTokenActivity;
import com.rd.app.WebViewAct2;
import com.rd.tbjf.http.bean.HomepageBannerItemBean;
import com.app.tools.Constants;
import com.app.tools.FileUtils;

final class BannerClickListener
    implements android.view.View.OnClickListener
{

    public BannerClickListener(HomePageActivity homepageactivity, int i)
    {
        super();
        activity = homepageactivity;
        position = i;
    }

    @Override
    @SuppressLint({
        "NewApi"
    })
    public void onClick(View view)
    {
        // Nothing happens unless the clicked view is an ImageView, home data has loaded, and the
        // banner at this position has a location URL. The null check on homepageData runs before
        // the list lookup that depends on it.
        if(view instanceof ImageView && activity.homepageData != null
                && ((HomepageBannerItemBean)activity.homepageData.getBannerList().get(position)).getLocationUrl() != null)
        {
            if(((HomepageBannerItemBean)activity.homepageData.getBannerList().get(position)).getUrl().contains("banner/ck"))
            {
                // Novice guide banner opens a fixed page
                Intent bannerIntent = new Intent();
                bannerIntent.setClass(activity, WebViewAct2.class);
                bannerIntent.putExtra("title", "\u65B0\u624B\u5F15\u5BFC");
                bannerIntent.putExtra("web_url", "https://www.finance.example/forward.html?returnUrl=newhandle");
                activity.startActivity(bannerIntent);
            } else
            {
                // The checks above read homepageData's banner list, but this URL comes from the
                // adapter's list, so both lists must hold the same banner at this position. A
                // location of "a/b" gives BASE_URL + "/a/b".
                String url = (new StringBuilder(String.valueOf(Constants.BASE_URL))).append("/").append(activity.bannerAdapter.getLocationUrlAt(position)).toString();
                String title = "\u793A\u4F8B\u7406\u8D22";
                WebBannerViewNeedAccesTokenActivity.start(activity, url, title, "3", Constants.ACCESS_TOKEN, FileUtils.getAppFilePath(activity.bannerAdapter.getUrlAt(position)));
            }
        }
    }

    final HomePageActivity activity;
    private int position;
}
