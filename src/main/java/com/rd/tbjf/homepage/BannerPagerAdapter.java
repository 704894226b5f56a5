/*
 * Supplies pages to HomePageActivity's banner ViewPager from two parallel lists: the banner beans
 * and the ImageViews that show them. Each page is the ImageView at that index, filled from the
 * local file path of the bean's image URL. The URL getters let click handling read the same beans
 * by position.
 */
package com.rd.tbjf.homepage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.rd.tbjf.http.bean.HomepageBannerItemBean;
import com.app.tools.FileUtils;

import java.util.ArrayList;
import java.util.List;

final class BannerPagerAdapter extends PagerAdapter
{

    public BannerPagerAdapter(HomePageActivity homepageactivity, Context context)
    {
        super();
        imageViews = new ArrayList<ImageView>();
        banners = new ArrayList<HomepageBannerItemBean>();
        activity = homepageactivity;
        this.context = context;
        screenWidth = homepageactivity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Both lists are kept by reference, and index i of one must match index i of the other.
     */
    public void setData(List<HomepageBannerItemBean> list, List<ImageView> list2)
    {
        banners = list;
        imageViews = list2;
        notifyDataSetChanged();
    }

    public String getLocationUrlAt(int i)
    {
        return ((HomepageBannerItemBean)banners.get(i)).getLocationUrl();
    }

    public String getUrlAt(int i)
    {
        return ((HomepageBannerItemBean)banners.get(i)).getUrl();
    }

    @Override
    public int getCount()
    {
        // The page count follows the image views, while instantiateItem checks banners, so a page
        // past the end of banners gets no view.
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        // Pages are keyed by the view itself, because instantiateItem returns the ImageView it
        // added.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        ImageView imageView;
        if(i >= banners.size())
        {
            imageView = null;
        } else
        {
            imageView = imageViews.get(i);
            // With a 720-pixel screen the height is 720*260/640 = 292 after integer division. The
            // lines after this replace these params with RelativeLayout params that fill the
            // parent (-1 in both directions).
            imageView.getLayoutParams().height = (screenWidth * 260) / 640;
            imageView.getLayoutParams().width = screenWidth;
            imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -1));
            BitmapUtils.getInstence().display(imageView, FileUtils.getAppFilePath(banners.get(i).getUrl()));
            ((ViewPager)viewgroup).addView(imageView);
        }
        return imageView;
    }

    /**
     * The page removed is the view instantiateItem returned for it.
     */
    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        ((ViewPager)viewgroup).removeView((View)obj);
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    List<ImageView> imageViews;
    List<HomepageBannerItemBean> banners;
    private Context context;
    int screenWidth;
    final HomePageActivity activity;
}
