/*
 * Runs the revised home screen: a banner pager plus two entry points. onCreate reads the saved
 * user id and the screen width, binds the pager to HomePageGaiBannerAdapter and starts the
 * banner-list request. BannerListHandler hands successful rows to showBanners, which copies them
 * into bannerItems and starts a BannerImageLoadTask with the lastUrl marker to rebuild images and
 * dots. bannerImages and bannerItems are shared with the adapter, which starts a load task for
 * each image it shows.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.image.BitmapCacheManager;
import com.rd.tbjf.image.HttpBitmapLoader;
import com.rd.tbjf.tools.task.ListFetchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页（改版）：轮播广告图、活动入口（旧版首页）和产品入口（产品标签页）
 */
public class HomePageGaiAct extends Activity implements BannerHost {

	Context context;
	/** 底部标签的宿主：当前标签和 TabHost */
	MyApplication tabHolder;
	String userId;
	List<Map<String, String>> bannerItems = new ArrayList<Map<String, String>>();
	ViewPager bannerPager;
	PagerAdapter bannerAdapter = new HomePageGaiBannerAdapter(this);
	Handler bannerHandler = new Handler();
	Runnable autoScrollTask = new AutoScrollRunnable(this);
	List<ImageView> bannerImages = new ArrayList<ImageView>();
	List<View> dotViews = new ArrayList<View>();
	ViewGroup dotContainer;
	/**
	 * Banner width, taken as the full display width in pixels.
	 */
	int bannerWidth;
	/** 重建广告图的标记：BannerImageLoadTask 遇到它就不下载，而是按 bannerItems 重建图片和圆点 */
	String lastUrl = "banners";
	boolean scrollStarted;

	private Handler bannerListHandler = new BannerListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_gai);
		context = this;
		tabHolder = (MyApplication) getApplication();
		userId = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).getString(Constants.KEY_USER_ID, "");
		bannerWidth = getWindowManager().getDefaultDisplay().getWidth();
		bannerPager = (ViewPager) findViewById(R.id.home_gai_pager);
		bannerPager.setAdapter(bannerAdapter);
		dotContainer = (ViewGroup) findViewById(R.id.home_gai_points);
		findViewById(R.id.home_gai_action).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.home_gai_products).setOnClickListener(new TabClickListener(this));
		loadBanners();
	}

	private void loadBanners() {
		if (!ErrorMessages.isNetworkAvailable(this)) {
			// Without a network no request is made and no banners appear.
			return;
		}
		SignedParams params = new SignedParams(tabHolder, "bannerList");
		new Thread(new ListFetchTask(this, tabHolder, bannerListHandler, params.names, params.values)).start();
	}

	public void showBanners(List<Map<String, String>> rows) {
		bannerItems.clear();
		bannerItems.addAll(rows);
		// The old dots are removed before the rebuild adds new ones.
		dotContainer.removeAllViews();
		new BannerImageLoadTask(this, null).execute(lastUrl);
	}

	/** 先查磁盘缓存（读不出的文件删掉），没有再下载并存进缓存 */
	Bitmap downloadBitmap(String url) {
		// A cache hit returns at once, without touching the network.
		Bitmap bitmap = BitmapCacheManager.getInstance().getBitmap(url);
		if (bitmap != null) {
			return bitmap;
		}
		// run() is called directly, so the removal happens on the calling thread before the
		// download starts.
		new RemoveCacheRunnable(this, url).run();
		bitmap = HttpBitmapLoader.fetchBitmap(url);
		if (bitmap != null) {
			// Only a non-null download is saved, again on the calling thread.
			new SaveBitmapRunnable(this, bitmap, url).run();
		}
		return bitmap;
	}

	@Override
	protected void onDestroy() {
		// Drops any pending autoScrollTask so it does not run after the activity is destroyed.
		bannerHandler.removeCallbacks(autoScrollTask);
		super.onDestroy();
	}
}
