// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rd.tbjf.custom.MyApplication;

import java.util.List;
import java.util.Map;

public class HomePageGaiAct extends Activity {

	Context context;
	MyApplication tabHolder;
	String userId;
	List<Map<String, String>> bannerItems;
	ViewPager bannerPager;
	PagerAdapter bannerAdapter;
	Handler bannerHandler;
	Runnable autoScrollTask;
	List<ImageView> bannerImages;
	List<View> dotViews;
	ViewGroup dotContainer;
	int bannerWidth;
	String lastUrl;
	boolean scrollStarted;

	Bitmap downloadBitmap(String url) {
		throw new UnsupportedOperationException("not written yet");
	}
}
