/*
 * Runs the app's home screen. On create it reads the saved login state from shared preferences,
 * may open the gesture lock, and builds the action bar and views. It then starts two signed
 * requests on background threads, one for the splash image and one for the home data, and hands
 * each the shared requestCallback. A successful home response is parsed with Gson into a
 * HomepageBean, which fills the banner pager with its dots and the featured product card, and is
 * kept in homepageData for later clicks. Taps on the buy button go to product detail, login,
 * real-name verification or purchase, depending on product status, the newbie flag and the stored
 * token. Bitmaps are looked up in a memory cache and then a disk cache, and only loadBitmap falls
 * back to the network.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.BitmapUtils;
import com.rd.app.R;
import com.rd.app.WebBannerViewNeedAccesTokenActivity;
import com.rd.tbjf.custom.KeyBackStopActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.gustruelock.LockActivity;
import com.rd.tbjf.http.bean.HomepageBannerItemBean;
import com.rd.tbjf.http.bean.HomepageBean;
import com.rd.tbjf.http.bean.ProductItemBean;
import com.rd.tbjf.image.BitmapCache;
import com.rd.tbjf.image.BitmapCacheManager;
import com.rd.tbjf.image.HttpBitmapLoader;
import com.rd.tbjf.login.LoginGaiAct;
import com.rd.tbjf.more.MoreActiveAct;
import com.app.my.NewRealAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.app.tools.FileUtils;
import com.rd.tbjf.tools.task.StartPageTask;
import com.rd.tbjf.tools.task.StringRequestTask;
import com.rd.tbjf.zoom.RoundProgressBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own OnClickListener, so every click on the card, the campaign cells and the
 * action bar goes through onClick, which dispatches on the view id.
 */
public class HomePageActivity extends KeyBackStopActivity implements
		View.OnClickListener {

	/**
	 * Convenience launcher that builds an explicit intent for this activity from the caller's
	 * context.
	 */
	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, HomePageActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Passed to both request tasks; it is created in initUserSession, so neither fetch may run
	 * before that method.
	 */
	private MessageHandler requestCallback;
	private Handler uiHandler;

	private LoadingHelper userSession;

	private MyApplication app;
	private Toast toast;

	private boolean pageLoaded = false;
	private List<ImageView> bannerImages = null;
	/**
	 * Holds one indicator view per banner page, in page order. It is null until setupBannerPager
	 * runs, and showBanners clears and refills it.
	 */
	List<View> dotViews = null;

	ViewPager bannerPager = null;
	BannerPagerAdapter bannerAdapter = null;
	private LinearLayout dotContainer = null;

	private String userName = "";
	/**
	 * Empty string when logged out. It is refreshed from preferences in onResume, onRestart and
	 * gotoPurchase.
	 */
	private String userToken;

	private LoadingDialog headerLoader = null;

	private TextView timeLimitView;
	private TextView introView;
	private Button buyButton;

	/**
	 * Replaced with a fresh empty list at the start of every home response.
	 */
	private List<Map<String, String>> paramList = new ArrayList<Map<String, String>>();

	private final String pageTag = Constants.HOME_PAGE_TAG;
	/**
	 * Read once in initUserSession. A value of "0" sends purchases to real-name verification, and
	 * any other value, including empty, lets them proceed.
	 */
	private String realNameStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: initUserSession creates app and requestCallback, which both fetch calls
		// need. initActionBar assigns titleLeftView, which initViews then uses.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homepage);
		// Turns on the analytics library's capture of uncaught exceptions before any other setup
		// runs.
		com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(true);
		initUserSession();
		initActionBar();
		initViews();
		// Each fetch spawns its own thread and returns at once, so the two requests run
		// independently and in no fixed order.
		fetchStartPage();
		fetchHomePage();
	}

	/**
	 * 读取登录信息，初始化 User Session
	 */
	private void initUserSession() {
		SharedPreferences preferences = getSharedPreferences(
				Constants.PREFS_NAME, Activity.MODE_PRIVATE);

		userName = preferences.getString(Constants.KEY_USER_NAME, "");
		userSession = new LoadingHelper();
		userToken = preferences.getString(Constants.KEY_TOKEN, "");

		realNameStatus = preferences.getString(Constants.KEY_REAL_NAME_STATUS, "");

		app = (MyApplication) getApplication();
		app.context = this;
		app.isHomePageStarted = true;

		// A stored token with no auto-login in progress pushes the gesture lock screen on top, and
		// lockRequested records that the lock was asked for.
		if (!TextUtils.isEmpty(userToken) && !app.isAutoLogin) {
			// 需要进行手势图案验证
			Intent intent = new Intent(this, LockActivity.class);
			startActivity(intent);
			app.lockRequested = 1;
		} else {
			// Clearing the flag here makes an auto-login apply to this one launch only.
			app.isAutoLogin = false;
		}

		requestCallback = new MessageHandler(this);
		uiHandler = new Handler();

	}

	/**
	 * Assigned and hidden in initActionBar; initViews still attaches the click listener to it.
	 */
	private TextView titleLeftView;

	private void initActionBar() {
		((LinearLayout) findViewById(R.id.actionbar_side_right_linear))
				.setVisibility(View.GONE);
		TextView actionbarName = (TextView) findViewById(R.id.actionbar_side_name);
		actionbarName.setText(R.string.homepage_title_name);
		TextView actionbarRightText = (TextView) findViewById(R.id.actionbar_side_right_text);
		actionbarRightText.setVisibility(View.GONE);

		titleLeftView = (TextView) findViewById(R.id.actionbar_side_left);
		titleLeftView.setText("\u661f\u6cb3\u793e\u533a");
		titleLeftView.setVisibility(View.GONE);
	}

	/**
	 * 初始化 View
	 */
	private void initViews() {
		titleLeftView.setOnClickListener(this);
		bannerPager = (ViewPager) findViewById(R.id.homepage_viewpager);
		dotContainer = (LinearLayout) findViewById(R.id.homepage_banner_bottom_point);
		buyButton = (Button) findViewById(R.id.homepage_goto_buy);
		buyButton.setOnClickListener(this);
		headerLoader = new LoadingDialog(this);
		timeLimitView = (TextView) findViewById(R.id.homepage_first_product_time_limit);
		String timeLimitIntro = getString(
				R.string.product_time_limit_day_format, 92);
		introView = (TextView) findViewById(R.id.homepage_first_product_bottom_intro);
		String intro = getString(R.string.product_already_buy_intro_format,
				45, 500);
		refreshView = (PullToRefreshScrollView) findViewById(R.id.scrollVeiw);
		refreshView.setOnRefreshListener(new HomePageRefreshListener(this));
	}

	PullToRefreshScrollView refreshView;

	/**
	 * Holds the last successfully parsed home response. It stays null until the first one arrives,
	 * and onClick uses that null to ignore buy taps made earlier.
	 */
	HomepageBean homepageData;

	/**
	 * 绑定首页的数据到物理的 View
	 * 
	 * @param homepage
	 */
	private void bindHomepage(HomepageBean homepage) {
		// Views are looked up on every call rather than cached, so the method can run on each
		// refresh. Calling setOnClickListener again replaces the listener attached by the previous
		// bind.
		RoundProgressBar roundProgressBar = (RoundProgressBar) findViewById(R.id.homepage_first_product_roundProgressBar);
		TextView liftImageView = (TextView) findViewById(R.id.homepage_campaign_lift_image);
		ImageView rightImageView = (ImageView) findViewById(R.id.homepage_campaign_right_image);
		TextView rightImageAllView = (TextView) findViewById(R.id.homepage_campaign_all_image);
		TextView prepaymentTagView = (TextView) findViewById(R.id.homepage_first_product_tag_prepayment);
		TextView newTenderTagView = (TextView) findViewById(R.id.homepage_first_product_tag_new_tender);
		TextView buyingTagView = (TextView) findViewById(R.id.homepage_first_product_tag_buying);
		TextView moreTagView = (TextView) findViewById(R.id.homepage_first_product_tag_more);
		TextView foreshowTagView = (TextView) findViewById(R.id.homepage_first_product_tag_foreshow);
		TextView earningsRateView = (TextView) findViewById(R.id.homepage_first_product_earnings_rate);
		Button buyButton = (Button) findViewById(R.id.homepage_goto_buy);
		buyButton.setOnClickListener(this);
		rightImageView.setOnClickListener(this);
		liftImageView.setOnClickListener(this);
		rightImageAllView.setOnClickListener(this);
		moreTagView.setOnClickListener(this);

		// Login status "1" shows the split layout, with the banner image in the left cell and the
		// campaign entry on the right. Any other value shows the single full-width cell together
		// with the divider.
		if (TextUtils.equals(homepage.getLoginstatus(), "1")) {
			rightImageAllView.setVisibility(View.GONE);
			rightImageView.setVisibility(View.VISIBLE);
			liftImageView.setVisibility(View.VISIBLE);
			findViewById(R.id.hor_line).setVisibility(View.GONE);

			if (homepage.getHorBanner() != null
					&& !TextUtils.isEmpty(homepage.getHorBanner().getUrl())) {
				// The banner URL is resolved through FileUtils.getAppFilePath before display. With
				// no banner or an empty URL, the cell keeps whatever it showed before.
				BitmapUtils.getInstence().display(
						liftImageView,
						FileUtils.getAppFilePath(homepage.getHorBanner()
								.getUrl()));
			}
		} else {
			findViewById(R.id.hor_line).setVisibility(View.VISIBLE);
			rightImageAllView.setVisibility(View.VISIBLE);
			rightImageView.setVisibility(View.GONE);
			liftImageView.setVisibility(View.GONE);

			if (homepage.getHorBanner() != null
					&& !TextUtils.isEmpty(homepage.getHorBanner().getUrl())) {
				BitmapUtils.getInstence().display(
						rightImageAllView,
						FileUtils.getAppFilePath(homepage.getHorBanner()
								.getUrl()));
			}
		}

		// 新手标
		if (TextUtils.equals(homepage.getProduct().getIsNewHand(), "1")) {
			newTenderTagView.setVisibility(View.VISIBLE);
		} else {
			newTenderTagView.setVisibility(View.GONE);
		}
		ProductItemBean product = homepage.getProduct();
		// 进度条
		double accrual = Double.parseDouble(product.getAccount());
		double account = Double.parseDouble(product.getAccountYes());
		// Percent raised, truncated toward zero: 25000 raised of 100000 gives 25000*100/100000 =
		// 25, and 99.9 percent shows as 99.
		int process = (int) (account * 100 / accrual);
		roundProgressBar.setProgress(process);

		// 收益率
		double apr = Double.parseDouble(homepage.getProduct().getApr());
		// The rate always shows two decimals, so an apr of 8.5 displays as 8.50 and 10 as 10.00.
		DecimalFormat fmt1 = new DecimalFormat("0.00");
		String aprStr = fmt1.format(apr);
		earningsRateView.setText(aprStr);

		// 期限
		if (TextUtils.equals(product.getBrType(), "3")) {
			// brType "3" products show a fixed time-limit text. Other products show days when
			// isday is "1" and months otherwise, passed through Html.fromHtml so any markup in the
			// format string is rendered.
			timeLimitView.setText(getString(R.string.product_baobao_time_limit_intro));
		} else {
			String timeLimitFirIntro = "";
			if (TextUtils.equals(product.getIsday(), "1")) {
				timeLimitFirIntro = getString(
						R.string.product_time_limit_day_format,
						product.getTimeLimitDay());
			} else {
				timeLimitFirIntro = getString(
						R.string.product_time_limit_month_format,
						product.getTimeLimit());
			}

			if (!TextUtils.isEmpty(timeLimitFirIntro)) {
				timeLimitView.setText(Html.fromHtml(timeLimitFirIntro));
			}
		}

		// productStatus sets the tags, the intro line and the button text. Only "1" labels the
		// button goto_buy; the other handled statuses label it show_detail, and onClick later
		// compares that text to choose between detail and purchase.
		String productStatus = product.getProductStatus();
		String buyIntroValue = "";
		TextView buyIntro = (TextView) findViewById(R.id.homepage_first_product_bottom_intro);
		if (TextUtils.equals(productStatus, "0")) {
			// 预售中
			String activeTIme = product.getPreSaleTimeDes();
			// Underscores in the pre-sale time text become spaces, so "a_b" displays as "a b".
			activeTIme = activeTIme.replace("_", " ");
			buyIntroValue = getString(R.string.product_presell_buy_intro_format,
					activeTIme, product.getLowestAccount());
			foreshowTagView.setVisibility(View.VISIBLE);
			buyingTagView.setVisibility(View.GONE);
			moreTagView.setVisibility(View.GONE);
			buyButton.setText(R.string.show_detail);
		} else if (TextUtils.equals(productStatus, "1")) {
			// 抢购中
			if (TextUtils.equals(product.getBrType(), "3")) {
				buyingTagView.setVisibility(View.VISIBLE);
			} else {
				buyingTagView.setVisibility(View.GONE);
			}

			buyIntroValue = getString(
					R.string.product_already_buy_intro_format, homepage
							.getProduct().getTenderTimes(),
					product.getLowestAccount());
			foreshowTagView.setVisibility(View.GONE);
			moreTagView.setVisibility(View.VISIBLE);
			buyButton.setText(R.string.goto_buy);

		} else if (TextUtils.equals(productStatus, "2")) {
			// Statuses "2", "3" and "4" are handled the same way: buyer count plus minimum amount,
			// no tags, and a detail button.
			buyIntroValue = getString(
					R.string.product_already_buy_intro_format, homepage
							.getProduct().getTenderTimes(),
					product.getLowestAccount());
			moreTagView.setVisibility(View.GONE);
			buyingTagView.setVisibility(View.GONE);
			foreshowTagView.setVisibility(View.GONE);
			buyButton.setText(R.string.show_detail);
		} else if (TextUtils.equals(productStatus, "3")) {
			buyIntroValue = getString(
					R.string.product_already_buy_intro_format, homepage
							.getProduct().getTenderTimes(),
					product.getLowestAccount());
			moreTagView.setVisibility(View.GONE);
			buyingTagView.setVisibility(View.GONE);
			foreshowTagView.setVisibility(View.GONE);
			buyButton.setText(R.string.show_detail);
		} else if (TextUtils.equals(productStatus, "4")) {
			buyIntroValue = getString(
					R.string.product_already_buy_intro_format, homepage
							.getProduct().getTenderTimes(),
					product.getLowestAccount());
			moreTagView.setVisibility(View.GONE);
			buyingTagView.setVisibility(View.GONE);
			foreshowTagView.setVisibility(View.GONE);
			buyButton.setText(R.string.show_detail);
		}
		// An unrecognized status leaves the intro empty and keeps the tag visibility from the
		// previous bind. The prepayment tag is hidden in every case.
		prepaymentTagView.setVisibility(View.GONE);
		buyIntro.setText(Html.fromHtml(buyIntroValue));
	}

	/**
	 * Builds the getStartPage request as parallel name and value lists, which must stay the same
	 * length and in matching order. It signs the request and runs StartPageTask with
	 * requestCallback on a new thread. Without a network it only shows a toast.
	 */
	private void fetchStartPage() {
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();
		if (ErrorMessages.isNetworkAvailable(this)) {
			names.add(Constants.PARAM_APP_ID);
			values.add(MyApplication.appId);
			names.add(Constants.PARAM_SERVICE);
			values.add("getStartPage");
			names.add(Constants.PARAM_SIGN_ALGORITHM);
			values.add(app.signAlgorithm);

			// Repeats the three parameters as name=value pairs. The sign is computed over these
			// pairs and then appended as its own, last parameter.
			String valuesArray[] = new String[] {
					Constants.PARAM_APP_ID + "=" + MyApplication.appId,
					Constants.PARAM_SERVICE + "=" + "getStartPage",
					Constants.PARAM_SIGN_ALGORITHM + "=" + app.signAlgorithm };
			SignBuilder signBuilder = new SignBuilder();
			String sign = signBuilder.sign(valuesArray);

			names.add(Constants.PARAM_SIGN);
			values.add(sign);
			Thread thread = new Thread(new StartPageTask(this, app,
					requestCallback, names, values));
			thread.start();
		} else {
			Toast.makeText(this, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6b63\u5e38",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		switch (id) {
		case R.id.actionbar_side_left: {
			// 点击社区按钮
			WebBannerViewNeedAccesTokenActivity
					.start(this,
							Constants.COMMUNITY_URL,
							"\u661f\u6cb3\u793e\u533a", "3", Constants.COMMUNITY_SHARE_TEXT,Constants.SHARE_IMAGE_URL);
			break;
		}
		case R.id.homepage_goto_buy: {
			Button button = (Button) v;
			// Buy taps that come before the first home response are ignored.
			if (homepageData == null) {
				break;
			}
			// Only login status "0" counts as logged out here. Any other value, including null, is
			// treated as logged in.
			boolean isNewHand = TextUtils.equals(homepageData.getProduct()
					.getIsNewHand(), "1");
			// 未登录
			boolean isNotLogin = TextUtils
					.equals(homepageData.getLoginstatus(), "0");

			// 根据不同的状态来走下面的流程
			if (TextUtils.equals(button.getText().toString(),
					getString(R.string.show_detail))
					|| (isNewHand && isNotLogin)) {
				// 跳转到详情界面
				if (homepageData != null && homepageData.getProduct() != null) {
					// Reached when bindHomepage labeled the button show_detail, which is any
					// status but "1", or when a newbie product is tapped while logged out.
					ProductDetailWebViewActivity
							.start(
									this,
									homepageData.getProduct()
											.getBorrowId());
				}
				break;
			}

			// 可以购买的
			if (isNewHand) {
				// A newbie product goes to purchase only for a logged-in user. Other products
				// always go to gotoPurchase, which itself sends logged-out users to login.
				if (!isNotLogin) {
					gotoPurchase(homepageData.getProduct());
				} else {
					if (homepageData != null
							&& homepageData.getProduct() != null
							&& !TextUtils.isEmpty(homepageData.getProduct()
									.getBorrowId())) {
						ProductDetailWebViewActivity.start(this,
								homepageData.getProduct().getBorrowId());
					}
				}
			} else {
				gotoPurchase(homepageData.getProduct());
			}
			break;
		}
		case R.id.homepage_first_product_tag_more: {
			// This tag's listener is attached only in bindHomepage, which runs after homepageData
			// is assigned, so homepageData is set whenever this case runs.
			ProductDetailWebViewActivity
					.start(this,
							homepageData.getProduct().getBorrowId());

			break;
		}

		case R.id.homepage_campaign_lift_image: {
			// 已登录
			if (homepageData != null && homepageData.getHorBanner() != null
					&& !TextUtils.isEmpty(homepageData.getHorBanner().getLocationUrl())) {

				// Opens the banner's location path under Constants.WEB_URL in the token-carrying
				// web view, titled with the banner's file name and sharing the banner image.
				// Nothing happens when the location is empty.
				WebBannerViewNeedAccesTokenActivity.start(this, Constants.WEB_URL + "/" + homepageData.getHorBanner().getLocationUrl(),
						homepageData.getHorBanner().getFileName(), "3", Constants.EVENT_SHARE_TEXT,FileUtils.getAppFilePath(homepageData.getHorBanner().getUrl()));
			}
			break;
		}
		case R.id.homepage_campaign_right_image: {

			// The right campaign cell opens the full activity list.
			startActivity(new Intent(this, MoreActiveAct.class));
			break;
		}

		case R.id.homepage_campaign_all_image: {
			// Same action as the left cell, used for the full-width layout. Its listener also
			// exists only after bindHomepage has run.
			if (homepageData.getHorBanner() != null && !TextUtils.isEmpty(homepageData.getHorBanner().getLocationUrl())) {
				WebBannerViewNeedAccesTokenActivity.start(this, Constants.WEB_URL + "/" + homepageData.getHorBanner().getLocationUrl(),
						homepageData.getHorBanner().getFileName(), "3", Constants.EVENT_SHARE_TEXT,FileUtils.getAppFilePath(homepageData.getHorBanner().getUrl()));
			}
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Re-reads the token because the user may have logged in after onCreate. realNameStatus is not
	 * re-read here, so it keeps the value loaded in initUserSession.
	 */
	private void gotoPurchase(ProductItemBean productItemBean) {

		// 判断是否登录
		SharedPreferences preferences = getSharedPreferences(
				Constants.PREFS_NAME,
				Activity.MODE_PRIVATE);
		userToken = preferences.getString(Constants.KEY_TOKEN, "");
		if (userToken.equals("") || userToken == null) {
			Intent gotoLoginIntent = new Intent(this,
					LoginGaiAct.class);
			startActivity(gotoLoginIntent);
		} else {

			// 未实名
			if (realNameStatus.equals("0") || realNameStatus == null) {
				// Only a status of "0" blocks the purchase; an empty status proceeds.
				startActivity(new Intent(this, NewRealAct.class));
			} else {

				double accrual = Double.parseDouble(productItemBean
						.getAccount());
				double account = Double.parseDouble(productItemBean
						.getAccountYes());
				// Remaining amount, for example 100000 total minus 25000 raised gives 75000, which
				// is passed to the purchase page as restMoney. A product at zero or below does
				// nothing.
				double restMoney = accrual - account;
				if (restMoney <= 0) {
					// 抢购完成
				} else {

					// 跳转到购买页面
					ProductContentPurchaseGaiAct.startOldPurchase(
							this, productItemBean.getBorrowId(),
							productItemBean.getStatus(),
							productItemBean.getName(),
							productItemBean.getType(),
							productItemBean.getFlowCount(),
							productItemBean.getFlowMoney(), restMoney,
							productItemBean.getIsday(),
							productItemBean.getTimeLimitDay(),
							productItemBean.getTimeLimit(),
							productItemBean.getLowestAccount(),
							productItemBean.getLastRepayTime(),
							productItemBean.getStyle(),
							productItemBean.getApr(),
							productItemBean.getBrType());
				}
			}
		}
	}

	/*
	 * 获得首页的 Header数据和 Banner数据
	 */
	final void fetchHomePage() {

		// The request for home1xV4 is signed, and the stored token is added only when one exists,
		// so logged-out users receive the anonymous home data. The token goes into both the
		// request lists and the signed pairs, so the sign covers it.
		if (ErrorMessages.isNetworkAvailable(this)) {
			ArrayList<String> paramsName = new ArrayList<String>();
			ArrayList<String> paramsValue = new ArrayList<String>();
			String thirdParamName = Constants.PARAM_SERVICE;
			paramsName.add(Constants.PARAM_APP_ID);
			paramsValue.add(MyApplication.appId);
			paramsName.add(thirdParamName);
			paramsValue.add("home1xV4");
			paramsName.add(Constants.PARAM_SIGN_ALGORITHM);
			paramsValue.add(app.signAlgorithm);
			SharedPreferences preferences = getSharedPreferences(
					Constants.PREFS_NAME, Activity.MODE_PRIVATE);
			String token = preferences.getString(Constants.KEY_TOKEN,
					"");
			String valuesArray[] = null;
			if (!TextUtils.isEmpty(token)) {

				paramsName.add(Constants.KEY_TOKEN);
				paramsValue.add(token);

				valuesArray = new String[] {
						Constants.PARAM_APP_ID + "=" + MyApplication.appId,
						Constants.KEY_TOKEN + "=" + token,
						Constants.PARAM_SERVICE + "=home1xV4",
						Constants.PARAM_SIGN_ALGORITHM + "=" + app.signAlgorithm };
			} else {
				valuesArray = new String[] {
						Constants.PARAM_APP_ID + "=" + MyApplication.appId,
						Constants.PARAM_SERVICE + "=home1xV4",
						Constants.PARAM_SIGN_ALGORITHM + "=" + app.signAlgorithm };
			}

			SignBuilder signBuilder = new SignBuilder();
			String sign = signBuilder.sign(valuesArray);

			paramsName.add(Constants.PARAM_SIGN);
			paramsValue.add(sign);
			Thread thread = new Thread(new StringRequestTask(this, app,
					requestCallback, paramsName, paramsValue));
			thread.start();
		} else {
			Toast.makeText(this, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u662f\u5426\u6b63\u5e38",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Package-private, so helper classes in this package that receive the activity can reach these
	 * fields. bannerPaused is cleared by showBanners and checked by startBannerScroll.
	 */
	Runnable bannerRunnable = new HomePageEmptyTask(this);
	boolean bannerPaused = false;
	boolean autoScroll = true;
	/**
	 * Created during activity construction, which happens on the main thread, so its no-argument
	 * Handler binds to the main looper.
	 */
	Handler bannerHandler = new HomePageBannerHandler(this);

	/**
	 * 初始化 Banner ViewPager
	 */
	@SuppressWarnings("deprecation")
	final void setupBannerPager() {

		// 获取屏幕的宽度，按 640:260 设置 Banner 区域的高度
		RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.news_id);
		Display display = getWindowManager().getDefaultDisplay();
		// For a screen width of 1080, the banner area height is 1080*260/640 = 438 after integer
		// division.
		int width = display.getWidth();

		linearLayout.getLayoutParams().width =width;
		linearLayout.getLayoutParams().height =width*260/640;

		uiHandler = new Handler();
		// Must run before showBanners, which clears dotViews and hands data to the bannerAdapter
		// created here.
		bannerImages = new ArrayList<ImageView>();
		dotViews = new ArrayList<View>();

		bannerAdapter = new BannerPagerAdapter(this, this);
		setupBannerLayout();
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	private void setupBannerLayout() {
	}

	/**
	 * 处理加载 Splash图片返回的response串，将 Splash图片保存到 File Cache和内存中
	 * 
	 * @param response
	 */
	final void handleSplashResponse(String response) {
		// The response is checked against the literal "unusual". For that value nothing is parsed,
		// and for anything else only resultCode "1" is acted on.
		if (!response.equals("unusual")) {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(response);
				String resultCode = ErrorMessages.getJsonValue(jsonObject,
						"resultCode");
				if (resultCode.equals("1")) {
					JSONObject resultData = new JSONObject(
							ErrorMessages.getJsonValue(jsonObject,
									"resultData"));
					SharedPreferences preferences = getSharedPreferences(
							Constants.PREFS_NAME,
							Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					// A missing or empty start page URL clears the stored value to an empty
					// string.
					if (ErrorMessages.getJsonValue(resultData,
							Constants.START_PAGE_URL) != null
							&& !"".equals(ErrorMessages.getJsonValue(resultData,Constants.START_PAGE_URL))) {
						// The stored value is the full URL with SPLASH_IMAGE_ROOT prepended, so
						// the comparison with the previous value is made on full URLs.
						String splashUrl = Constants.SPLASH_IMAGE_ROOT
								+ ErrorMessages.getJsonValue(resultData,
										Constants.START_PAGE_URL);
						String originSplashUrl = preferences.getString(
								Constants.START_PAGE_URL, "");
						// Only a changed URL triggers work. The new URL is saved, the old one is
						// handed to cacheImageAsync, and BannerBitmapTask downloads the new image
						// only if neither the memory cache nor the disk cache has it.
						if (!TextUtils.isEmpty(splashUrl)
								&& !TextUtils.equals(originSplashUrl,
										splashUrl)) {
							editor.putString(Constants.START_PAGE_URL, splashUrl);
							cacheImageAsync(originSplashUrl);
							Bitmap bitmap = loadCachedBitmap(splashUrl);
							if (bitmap == null) {
								new BannerBitmapTask(this)
										.execute(splashUrl);
							}
						}
					} else {
						editor.putString(Constants.START_PAGE_URL, "");
					}
					// commit writes synchronously on this thread, even when nothing was changed.
					editor.commit();
				}
			} catch (JSONException e) {
				// A parse error is only logged. The pending edits are never committed, so the
				// stored splash URL stays as it was.
				e.printStackTrace();
			}
		}
	}

	private void cacheImageAsync(final String url) {

		// Each call spawns a new thread that runs HomePageCacheStringTask with the given url.
		Runnable task = new HomePageCacheStringTask(this, url);
		new Thread(task).start();
	}

	void writeBitmapAsync(Bitmap bitmap, final String url) {

		// Each call spawns its own thread that runs HomePageCacheBitmapTask with the bitmap and
		// its url.
		Runnable task = new HomePageCacheBitmapTask(this, bitmap, url);
		new Thread(task).start();
	}

	public Bitmap loadCachedBitmap(String url) {
		// Checks the memory cache and then the disk cache, with no network access. A disk hit is
		// not copied into memory, and a miss in both returns null.
		BitmapCache memBitmapCache = BitmapCache.getInstance();
		Bitmap bitmap = memBitmapCache.getBitmap(url);
		if (bitmap == null) {
			BitmapCacheManager bitmapService = BitmapCacheManager
					.getInstance();
			bitmap = bitmapService.getBitmap(url);
			if (bitmap != null) {

			} else {
				bitmap = null;
			}
		}
		return bitmap;
	}

	final void onHomeResponse(String response) {
		paramList = new ArrayList<Map<String, String>>();
		// The same "unusual" literal that handleSplashResponse checks for. Here it shows an error
		// toast and skips parsing.
		if (response.equals("unusual")) {
			showToast("\u8fde\u63a5\u670d\u52a1\u5668\u5f02\u5e38");
		} else {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(response);
				String resultCode = ErrorMessages.getJsonValue(jsonObject,
						"resultCode");
				if (resultCode.equals("1")) {
					String resultData = ErrorMessages.getJsonValue(jsonObject,
							"resultData");

					JSONObject jsonObject2 = new JSONObject(resultData);

					HomepageBean homepageBean = new Gson()
							.fromJson(jsonObject2.toString(),
									HomepageBean.class);

					SharedPreferences preferences = getSharedPreferences(
							Constants.PREFS_NAME,
							Activity.MODE_PRIVATE);
					String newLatestDate = preferences.getString(
							Constants.LATEST_NOTICE_DATE, "");
					// The new latest date is stored in app.noticeContent. If it differs from the
					// saved LATEST_NOTICE_DATE, an intent with latestDate "1" is broadcast.
					app.noticeContent = homepageBean.getLatestDate();
					if (!TextUtils.equals(newLatestDate, app.noticeContent)) {
						// 发送广播通知消息公告有更新
						Intent intent = new Intent("\u6d88\u606f\u516c\u544a");
						intent.putExtra(
								"latestDate", "1");
						sendBroadcast(intent);
					}
					showBanners(homepageBean.getBannerList());
					// homepageData is assigned before bindHomepage, so it is already set once
					// bindHomepage attaches the click listeners that read it.
					homepageData = homepageBean;
					bindHomepage(homepageBean);
					// A missing bannerList key throws JSONException, which the catch below reports
					// as a parse failure. An empty array only shows a toast, after the page has
					// already been bound.
					JSONArray jsonArray = jsonObject2
							.getJSONArray("bannerList");
					if (jsonArray.length() == 0) {
						showToast("\u6ca1\u6709\u6570\u636e\u53ef\u83b7\u53d6");
					}
				} else {
					showToast("\u8fde\u63a5\u670d\u52a1\u5668\u5f02\u5e38");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				showToast(Constants.MSG_PARSE_FAILED);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void showBanners(List<HomepageBannerItemBean> bannerList) {
		// This local list, not the bannerImages field, is what the adapter receives.
		List<ImageView> bannerImages = new ArrayList<ImageView>();
		dotViews.clear();
		dotContainer.removeAllViews();
		// 宽度取手机屏幕的宽度，高度是宽度的1/4
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		int width = display.getWidth();
		// With a null list the old dots are already removed, but the adapter keeps its previous
		// pages and scrolling is not restarted.
		if (bannerList != null) {
			for (int i = 0; i < bannerList.size(); i++) {
				Log.e("DEVUSER-MDATA",String.valueOf(bannerList.size())+"");
				ImageView bannerImage = new ImageView(this);

				// Each page is screen width by a quarter of that width, so 1080 wide gives 270
				// high.
				ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(width,width/4);
				bannerImage.setLayoutParams(lParams);
				bannerImage
						.setOnClickListener(new BannerClickListener(this, i));
				bannerImages.add(bannerImage);
				// 描点
				View bannerDot = new View(this);
				// LayoutParams takes raw pixels, so each dot is 36 by 36 pixels whatever the
				// screen density.
				ViewGroup.LayoutParams dotParams = new ViewGroup.LayoutParams(
						36, 36);

				bannerDot.setLayoutParams(dotParams);
				bannerDot.setBackgroundResource(R.drawable.feature_point);
				dotContainer.addView(bannerDot);
				dotViews.add(bannerDot);
			}

			bannerAdapter.setData(bannerList, bannerImages);
			// Clearing bannerPaused lets startBannerScroll start the loop thread.
			bannerPaused = false;
			startBannerScroll();
		}
	}

	/**
	 * Looks in three places. It tries memory first, then disk, copying a disk hit into memory.
	 * Last it tries HttpBitmapLoader on the calling thread and saves a result to both disk and
	 * memory. It returns null only when all three come up empty.
	 */
	public Bitmap loadBitmap(String url) {
		BitmapCache memBitmapCache = BitmapCache.getInstance();
		Bitmap bitmap = memBitmapCache.getBitmap(url);
		BitmapCacheManager bitmapService = BitmapCacheManager
				.getInstance();
		if (bitmap == null) {
			bitmap = bitmapService.getBitmap(url);
			if (bitmap != null) {
				memBitmapCache.putBitmap(url, bitmap);
			} else {
				bitmap = HttpBitmapLoader.fetchBitmap(url);
				if (bitmap != null) {
					bitmapService.saveBitmap(bitmap, url);
					memBitmapCache.putBitmap(url, bitmap);
				}
			}
		}
		return bitmap;
	}

	private Thread autoScrollThread;

	private void startBannerScroll() {
		// One loop thread per activity, created lazily. It starts only when it is not already
		// alive and banners are not paused, so repeated home responses do not start extra loops.
		if (autoScrollThread == null) {
			autoScrollThread = new Thread(new HomePageBannerLoop(this));
		}

		if (!autoScrollThread.isAlive() && !bannerPaused) {
			autoScrollThread.start();
		}
	}

	private void showToast(String message) {
		// A single Toast with a custom layout is reused, so a new message replaces the text of the
		// current one instead of queuing another toast.
		if (toast == null) {
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View toastRoot = inflater.inflate(R.layout.toast, null);
			TextView toastText = (TextView) toastRoot
					.findViewById(R.id.toast_txt);
			toastText.setText(message);
			toast.setView(toastRoot);
			toast.show();
		} else {
			TextView toastText = (TextView) toast.getView().findViewById(
					R.id.toast_txt);
			toastText.setText(message);
			toast.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences preferences = getSharedPreferences(
				Constants.PREFS_NAME,
				Activity.MODE_PRIVATE);
		// Re-reads the token and refetches each time the screen returns, so a login or logout done
		// elsewhere shows up here. Because onResume also follows onCreate, a fresh launch fetches
		// the home page twice.
		userToken = preferences.getString(Constants.KEY_TOKEN, "");
		fetchHomePage();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SharedPreferences preferences = getSharedPreferences(
				Constants.PREFS_NAME,
				Activity.MODE_PRIVATE);
		// Only refreshes userToken; the onResume that follows does the refetch.
		userToken = preferences.getString(Constants.KEY_TOKEN, "");
	}

}
