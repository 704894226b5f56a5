/*
 * Runs the home screen's three product sections and its banner pager. onCreate sets the layout,
 * finds the section views (resetVisibility) and rebinds pager, dots, pull-to-refresh and login
 * button (refreshColumns), then starts the product and banner requests. The product answer goes to
 * HomepageMessageHandler, and applyData parses such an answer into cheList, fangList and weiList.
 * The banner answer goes to BannerListHandler, which calls showBanners. The two find-and-bind
 * methods can run again after a layout change and keep the lists, adapter and dot views.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.image.BitmapCacheManager;
import com.rd.tbjf.image.HttpBitmapLoader;
import com.rd.tbjf.tools.task.ListFetchTask;
import com.rd.tbjf.tools.task.StringQueryTaskB;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 首页（车险、房险、围险三个板块）：板块的产品和广告图都从服务器取，板块的状态决定六种布局之一
 */
public class HomepageAct extends Activity implements BannerHost {

	/**
	 * fill refills these lists in place rather than replacing them, so promoItems, featuredItems
	 * and hotItems keep pointing at the same data.
	 */
	List<Map<String, String>> cheList = new ArrayList<Map<String, String>>(),
			fangList = new ArrayList<Map<String, String>>(), weiList = new ArrayList<Map<String, String>>();
	/** 点击板块产品时读的列表，和 cheList、fangList、weiList 是同一份 */
	List<Map<String, String>> promoItems = cheList, featuredItems = fangList, hotItems = weiList;
	List<Map<String, String>> bannerItems = new ArrayList<Map<String, String>>();
	int cheState, fangState, weiState;

	View cheEmptyView, cheFirstContainer, cheSecondContainer, cheFirstBadge, cheSecondBadge,
			cheFirstSoldOutView;
	TextView cheFirstName, cheFirstSubtitle, cheFirstPrice, cheFirstTime, cheFirstLabel,
			cheFirstSeries, cheSecondName, cheSecondSubtitle, cheSecondPrice, cheSecondTime,
			cheSecondLabel;
	View fangEmptyView, fangFirstContainer, fangSecondContainer, fangFirstBadge, fangSecondBadge,
			fangFirstSoldOutView, fangSecondSoldOutView;
	TextView fangFirstName, fangFirstSubtitle, fangFirstPrice, fangFirstTime, fangFirstLabel,
			fangFirstSeries, fangSecondName, fangSecondSubtitle, fangSecondPrice,
			fangSecondTime, fangSecondLabel;
	View weiEmptyView, weiFirstContainer, weiSecondContainer, weiFirstBadge, weiSecondBadge,
			weiFirstSoldOutView;
	TextView weiFirstName, weiFirstSubtitle, weiFirstPrice, weiFirstTime, weiFirstLabel,
			weiFirstSeries, weiSecondName, weiSecondSubtitle, weiSecondPrice, weiSecondTime,
			weiSecondLabel;

	List<ImageView> bannerViews = new ArrayList<ImageView>();
	/**
	 * Dot views outlive a layout change; refreshColumns moves them into the new pointsLayout.
	 */
	List<View> pointViews = new ArrayList<View>();
	ViewGroup pointsLayout;
	/**
	 * One adapter serves the whole life of the screen, and refreshColumns reattaches it to each
	 * new pager.
	 */
	FeaturePagerAdapter bannerAdapter = new FeaturePagerAdapter(this);
	ViewPager bannerPager;
	Handler bannerHandler = new Handler();
	/** 每 3 秒翻到下一张广告图 */
	Runnable bannerRunnable = new HomepageBannerRunnable(this);
	boolean bannerStarted;
	/** 重建广告图的标记：BannerLoadTask 遇到它就不下载，而是按 bannerItems 重建图片和圆点 */
	String lastBannerUrl = "banners";
	/**
	 * Full display width in pixels, read once in onCreate.
	 */
	int screenWidth;

	/**
	 * Created in onCreate and shown by refreshData each time a request starts.
	 */
	Dialog loadingDialog;
	Loader loader = new Loader();
	MoreLoader moreLoader = new MoreLoader();

	private PullToRefreshScrollView refreshView;
	private MyApplication application;
	/**
	 * Its activity field is filled in onCreate, before refreshData can send it anything.
	 */
	private HomepageMessageHandler handler = new HomepageMessageHandler();
	private Handler bannerListHandler = new BannerListHandler(this);

	/** 加载结束：收起下拉刷新 */
	class Loader {
		/**
		 * refreshView is set by refreshColumns, so this needs onCreate to have run first.
		 */
		void hideLoading() {
			refreshView.onRefreshComplete();
		}
	}

	/** 三个板块一次就全部取到，上拉没有更多可加载 */
	class MoreLoader {
		/**
		 * Only ends the pull-up gesture; no request is made.
		 */
		void loadMore() {
			refreshView.onRefreshComplete();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (MyApplication) getApplication();
		handler.activity = this;
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// The layout must be set before the two find methods below look up views by id.
		setContentView(R.layout.home_cheweifang);
		resetVisibility();
		refreshColumns();
		// Created before refreshData, which shows it.
		loadingDialog = new LoadingHelper().showLoading(this, getString(R.string.loading));
		refreshData();
		// Products and banners are fetched on separate threads, and either answer may arrive
		// first.
		loadBanners();
	}

	/** 换布局之后重新找三个板块的控件，售罄标记先隐藏 */
	void resetVisibility() {
		cheEmptyView = findViewById(R.id.home_che_empty);
		cheFirstContainer = findViewById(R.id.home_che_first);
		cheSecondContainer = findViewById(R.id.home_che_second);
		cheFirstBadge = findViewById(R.id.home_che_first_badge);
		cheSecondBadge = findViewById(R.id.home_che_second_badge);
		cheFirstSoldOutView = findViewById(R.id.home_che_first_sold_out);
		cheFirstName = (TextView) findViewById(R.id.home_che_first_name);
		cheFirstSubtitle = (TextView) findViewById(R.id.home_che_first_subtitle);
		cheFirstPrice = (TextView) findViewById(R.id.home_che_first_price);
		cheFirstTime = (TextView) findViewById(R.id.home_che_first_time);
		cheFirstLabel = (TextView) findViewById(R.id.home_che_first_label);
		cheFirstSeries = (TextView) findViewById(R.id.home_che_first_series);
		cheSecondName = (TextView) findViewById(R.id.home_che_second_name);
		cheSecondSubtitle = (TextView) findViewById(R.id.home_che_second_subtitle);
		cheSecondPrice = (TextView) findViewById(R.id.home_che_second_price);
		cheSecondTime = (TextView) findViewById(R.id.home_che_second_time);
		cheSecondLabel = (TextView) findViewById(R.id.home_che_second_label);
		fangEmptyView = findViewById(R.id.home_fang_empty);
		fangFirstContainer = findViewById(R.id.home_fang_first);
		fangSecondContainer = findViewById(R.id.home_fang_second);
		fangFirstBadge = findViewById(R.id.home_fang_first_badge);
		fangSecondBadge = findViewById(R.id.home_fang_second_badge);
		fangFirstSoldOutView = findViewById(R.id.home_fang_first_sold_out);
		fangSecondSoldOutView = findViewById(R.id.home_fang_second_sold_out);
		fangFirstName = (TextView) findViewById(R.id.home_fang_first_name);
		fangFirstSubtitle = (TextView) findViewById(R.id.home_fang_first_subtitle);
		fangFirstPrice = (TextView) findViewById(R.id.home_fang_first_price);
		fangFirstTime = (TextView) findViewById(R.id.home_fang_first_time);
		fangFirstLabel = (TextView) findViewById(R.id.home_fang_first_label);
		fangFirstSeries = (TextView) findViewById(R.id.home_fang_first_series);
		fangSecondName = (TextView) findViewById(R.id.home_fang_second_name);
		fangSecondSubtitle = (TextView) findViewById(R.id.home_fang_second_subtitle);
		fangSecondPrice = (TextView) findViewById(R.id.home_fang_second_price);
		fangSecondTime = (TextView) findViewById(R.id.home_fang_second_time);
		fangSecondLabel = (TextView) findViewById(R.id.home_fang_second_label);
		weiEmptyView = findViewById(R.id.home_wei_empty);
		weiFirstContainer = findViewById(R.id.home_wei_first);
		weiSecondContainer = findViewById(R.id.home_wei_second);
		weiFirstBadge = findViewById(R.id.home_wei_first_badge);
		weiSecondBadge = findViewById(R.id.home_wei_second_badge);
		weiFirstSoldOutView = findViewById(R.id.home_wei_first_sold_out);
		weiFirstName = (TextView) findViewById(R.id.home_wei_first_name);
		weiFirstSubtitle = (TextView) findViewById(R.id.home_wei_first_subtitle);
		weiFirstPrice = (TextView) findViewById(R.id.home_wei_first_price);
		weiFirstTime = (TextView) findViewById(R.id.home_wei_first_time);
		weiFirstLabel = (TextView) findViewById(R.id.home_wei_first_label);
		weiFirstSeries = (TextView) findViewById(R.id.home_wei_first_series);
		weiSecondName = (TextView) findViewById(R.id.home_wei_second_name);
		weiSecondSubtitle = (TextView) findViewById(R.id.home_wei_second_subtitle);
		weiSecondPrice = (TextView) findViewById(R.id.home_wei_second_price);
		weiSecondTime = (TextView) findViewById(R.id.home_wei_second_time);
		weiSecondLabel = (TextView) findViewById(R.id.home_wei_second_label);
		// Only this sold-out mark is hidden here; the other marks keep the visibility the layout
		// gives them.
		fangSecondSoldOutView.setVisibility(View.GONE);
	}

	/** 换布局之后把广告图、圆点、下拉刷新和登录按钮接回新的控件 */
	void refreshColumns() {
		if (bannerPager != null) {
			// Detaches the adapter from the old pager so that only the current pager is bound to
			// it.
			bannerPager.setAdapter(null);
		}
		bannerPager = (ViewPager) findViewById(R.id.home_banner_pager);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(new FeaturePointListener(this));
		pointsLayout = (ViewGroup) findViewById(R.id.home_banner_points);
		for (View point : pointViews) {
			// A View can have only one parent, and addView fails on a view that still has one, so
			// each dot is first removed from its old container.
			if (point.getParent() != null) {
				((ViewGroup) point.getParent()).removeView(point);
			}
			pointsLayout.addView(point);
		}
		refreshView = (PullToRefreshScrollView) findViewById(R.id.home_refresh);
		// A pull from either end goes to HomepageRefreshListener.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new HomepageRefreshListener(this));
		findViewById(R.id.home_login).setOnClickListener(new HomepageLoginClickListener(this));
	}

	/** 已登录就不再显示登录按钮 */
	void finishBinding() {
		String token = getSharedPreferences(Constants.PREFS_NAME, MODE_PRIVATE).getString(Constants.KEY_TOKEN, "");
		// A saved token of any length above zero hides the login button; a missing token falls
		// back to the default and shows it.
		findViewById(R.id.home_login).setVisibility(token.length() > 0 ? View.GONE : View.VISIBLE);
	}

	/** 解析板块数据；失败时保留原来的列表并提示 */
	void applyData(String data) {
		try {
			JSONObject answer = new JSONObject(data);
			// A resultCode other than "1" shows the message looked up for errorCode and leaves all
			// three lists as they were.
			if (!"1".equals(answer.optString("resultCode"))) {
				showError(ErrorMessages.getMessage(answer.optString("errorCode")));
				return;
			}
			// resultData and all three arrays must be present; a missing one throws, and the catch
			// shows home_connect_failed.
			JSONObject sections = answer.getJSONObject("resultData");
			// The lists fill one at a time, and fill clears each list before reading its rows. An
			// exception in a later array therefore leaves the earlier lists already refilled.
			fill(cheList, sections.getJSONArray("cheList"));
			fill(fangList, sections.getJSONArray("fangList"));
			fill(weiList, sections.getJSONArray("weiList"));
		} catch (Exception e) {
			showError(getString(R.string.home_connect_failed));
		}
	}

	/**
	 * Rebuilds list in place from rows, one HashMap per JSON object, with every value stored as
	 * text; for [{"name":"A","rate":5}] the list becomes one map, with name mapped to "A" and rate
	 * to "5".
	 */
	private static void fill(List<Map<String, String>> list, JSONArray rows) throws Exception {
		list.clear();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			Map<String, String> item = new HashMap<String, String>();
			for (Iterator<String> keys = row.keys(); keys.hasNext();) {
				String key = keys.next();
				item.put(key, row.getString(key));
			}
			list.add(item);
		}
	}

	void showError(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	void refreshData() {
		// Without a network, a message carrying MSG_NO_NETWORK under KEY_ERROR_MESSAGE still goes
		// to handler, so this case reaches the same handler as a server answer.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			Message message = new Message();
			message.getData().putString(Constants.KEY_ERROR_MESSAGE, Constants.MSG_NO_NETWORK);
			handler.sendMessage(message);
			return;
		}
		SignedParams params = new SignedParams(application, "homeProducts");
		// The dialog is shown only once a request will actually start.
		loadingDialog.show();
		new Thread(new StringQueryTaskB(this, application, handler, params.names, params.values)).start();
	}

	void loadBanners() {
		// Without a network the banners are simply not requested.
		if (ErrorMessages.isNetworkAvailable(this)) {
			SignedParams params = new SignedParams(application, "bannerList");
			new Thread(new ListFetchTask(this, application, bannerListHandler, params.names, params.values)).start();
		}
	}

	public void showBanners(List<Map<String, String>> rows) {
		bannerItems.clear();
		bannerItems.addAll(rows);
		// The pager goes back to the first page before the banner views are rebuilt.
		bannerPager.setCurrentItem(0);
		// lastBannerUrl is passed as the marker, not as an image address.
		new BannerLoadTask(this, null).execute(lastBannerUrl);
	}

	/** 先查磁盘缓存，没有再下载并存进缓存 */
	Bitmap fetchBitmap(String url) {
		// A cache hit skips the download.
		Bitmap bitmap = BitmapCacheManager.getInstance().getBitmap(url);
		if (bitmap == null) {
			bitmap = HttpBitmapLoader.fetchBitmap(url);
			// A downloaded bitmap goes into the cache under its URL, so the next call for the same
			// URL is a cache hit.
			BitmapCacheManager.getInstance().saveBitmap(bitmap, url);
		}
		return bitmap;
	}

	@Override
	protected void onDestroy() {
		// HomepageBannerRunnable posts itself every 3 seconds, so without this line it would keep
		// running after the activity is gone.
		bannerHandler.removeCallbacks(bannerRunnable);
		super.onDestroy();
	}
}
