/*
 * Shows one product's detail page in a WebView and handles the buy button beneath it. onCreate
 * reads the product id and the stored token and real-name status. It then builds the page, loads a
 * signed detail URL, and starts a separate signed background request for the same product, whose
 * reply arrives on loadHandler. onResume rereads the login state and repeats that request, so
 * coming back from the login or verification screens refreshes it. The tender button runs login,
 * verification, payment-password, card and new-customer checks before opening the purchase screen
 * with the product fields held here.
 */
package com.rd.tbjf.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.app.ProductDetailWebViewHolder;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.custom.UserPrefs;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.login.LoginGaiAct;
import com.app.my.ForgetPasswordAct;
import com.app.my.MyBankGaiAct;
import com.app.my.NewRealAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.MapQueryTaskC;

import java.util.ArrayList;

public class ProductDetailWebViewActivity extends KeyPatternActivity
		implements View.OnClickListener
{
	WebView webView;

	private ProductDetailWebViewHolder jsBridge;

	private MyApplication application;

	Button tenderButton;

	/**
	 * 加载对话框
	 */
	LoadingDialog loadingDialog;

	private LoadingHelper dialogFactory;

	/**
	 * Compared with balance in onClick; a purchase can start only while the two values differ.
	 */
	double maxAmount;

	double balance;

	/**
	 * Set from the PRODUCT_ID extra that start() puts on the intent; it is used in every request
	 * and URL built here.
	 */
	String borrowId;

	String borrowType;

	/**
	 * 产品名称
	 */
	String borrowName;

	/**
	 * 期限
	 */
	String period;

	/**
	 * 收益年率
	 */
	double interestRate;

	/**
	 * 产品类型
	 */
	String productType;
	String termUnit;

	/**
	 * 可用余额
	 */
	String accountBalance;

	/**
	 * 标题
	 */
	String borrowTitle;

	/**
	 * 最大可用金额
	 */
	String maxMoney;

	/**
	 * 活动来源
	 */
	String source;

	int fixedRate;

	/**
	 * Passed to the purchase screen as text, by appending an empty string.
	 */
	int flexRate;

	String tenderType;

	/**
	 * 进度条显示
	 */
	private LoadingDialog progressDialog = null;

	/**
	 * 活动id
	 */
	String productCode;

	/**
	 * 活动名称
	 */
	String productName;

	/**
	 * 收益方式
	 */
	String payType;

	/**
	 * 详情接口返回的数据（LoadHandler写入）和网页最近打开的页面地址
	 */
	String rewardUrl, productContent, yearRate, timeLimit, repayStyle, lowestAmount,
			mostAmount, startTime, endTime, awardRate, status, currentUrl;

	int tenderCount, progress;

	private Handler handler = new Handler();

	/**
	 * 保存用户身份
	 */
	private SharedPreferences prefs;

	/**
	 * 产品是否为新客标
	 */
	boolean isNewCustomer = false;

	/**
	 * 产品标题
	 */
	String title;

	/**
	 * 用户登陆凭证
	 */
	String token;

	/**
	 * 接口使用凭证
	 */
	String oauthToken;

	/**
	 * 用户实名状态
	 */
	String userStatus;

	/**
	 * 没有数据时显示的背景图片
	 */
	ImageView emptyView;

	/**
	 * 额外开放的页面地址。
	 */
	static String explainPage = "explain.html";
	static String rewardPage = "reward.html";
	static String recordPage = "record.html";
	static String knowPage = "know.html";
	static String ensurePage = "ensure.html";
	static String repaymentPage = "repayment.html";

	/**
	 * Created with this activity and given to the background task in requestDetail as the target
	 * for its reply.
	 */
	private Handler loadHandler = new LoadHandler(this);

	int count = 0;

	/**
	 * actionbar上默认显示的标题
	 */
	private TextView titleView;

	/**
	 * 关闭按钮
	 */
	private TextView leftView;

	/**
	 * 返回按钮
	 */
	private TextView backIconView;

	/**
	 * 分享按钮
	 */
	private TextView shareView;

	/**
	 * 图标字体
	 */
	private Typeface iconTypeface;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_product_detail_webview);
		borrowId = getIntent().getStringExtra(Constants.PRODUCT_ID);
		application = (MyApplication) this.getApplication();
		prefs = this.getSharedPreferences(Constants.PREFS_NAME,
				Context.MODE_PRIVATE);
		// Read here and again in every onResume, so the tender checks see any state saved by the
		// login and verification screens.
		token = prefs.getString(Constants.TOKEN, "");
		userStatus = prefs.getString(Constants.USER_STATUS, "");
		// initWebView runs first, so the loading dialogs and the page load are started before the
		// detail request thread.
		initWebView();
		requestDetail();
	}

	/**
	 * Opens the screen for one product; the product id is the only extra, and onCreate reads it
	 * back.
	 */
	public static void start(Context context, String borrowId)
	{
		Intent intent = new Intent(context,
				ProductDetailWebViewActivity.class);
		intent.putExtra(Constants.PRODUCT_ID, borrowId);
		context.startActivity(intent);
	}

	/**
	 * 发送请求，并获取返回数据
	 */
	private void requestDetail()
	{
		// Without a network, only a toast is shown and no request is made.
		if (ErrorMessages.isNetworkAvailable(ProductDetailWebViewActivity.this))
		{
			SignBuilder signBuilder = new SignBuilder();

			ArrayList<String> keys = new ArrayList<String>();
			ArrayList<String> values = new ArrayList<String>();

			keys.add(Constants.PRODUCT_ID);
			values.add(borrowId);

			keys.add(Constants.APP_ID);
			values.add(MyApplication.appId);

			keys.add(Constants.METHOD);
			values.add("getProductDetail");

			keys.add(Constants.SIGN_ALGORITHM);
			values.add(application.signAlgorithm);

			// The signed pairs repeat the four parameters in the same order as keys, and the
			// resulting signature goes last in keys and values for the task to send.
			String[] signes = new String[]
			{ Constants.PRODUCT_ID + "=" + borrowId,
					Constants.APP_ID + "=" + MyApplication.appId,
					Constants.METHOD + "=" + "getProductDetail",
					Constants.SIGN_ALGORITHM + "=" + application.signAlgorithm };

			String signString = signBuilder.sign(signes);

			keys.add(Constants.SIGN);
			values.add(signString);

			// The task runs on its own thread and reports back through loadHandler, so the network
			// call does not block the UI thread.
			Thread thread = new Thread(new MapQueryTaskC(
					ProductDetailWebViewActivity.this, // 要反馈结果的Activity
					application, // app
					loadHandler, // 异步消息处理句柄
					keys, // 参数
					values // 参数
			));
			thread.start();
		} else
		{
			Toast.makeText(ProductDetailWebViewActivity.this,
					"请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 拼接带签名的产品详情页地址
	 */
	private String buildDetailUrl()
	{
		StringBuffer b = new StringBuffer();

		SignBuilder signBuilder = new SignBuilder();

		ArrayList<String> keys = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();

		keys.add(Constants.PRODUCT_ID);
		values.add(borrowId);

		keys.add(Constants.APP_ID);
		values.add(MyApplication.appId);

		keys.add(Constants.METHOD);
		values.add("getProductDetail2");

		keys.add(Constants.SIGN_ALGORITHM);
		values.add(application.signAlgorithm);

		String[] signes = new String[]
		{ Constants.PRODUCT_ID + "=" + borrowId,
				Constants.APP_ID + "=" + MyApplication.appId,
				Constants.METHOD + "=" + "getProductDetail2",
				Constants.SIGN_ALGORITHM + "=" + application.signAlgorithm };

		String signString = signBuilder.sign(signes);

		keys.add(Constants.SIGN);

		// The address is the detail URL and ?, then each of the four signed key=value pairs
		// followed by &, then the sign pair; four pairs give four separators and none trails the
		// sign pair.
		b.append(Constants.PRODUCT_DETAIL_URL + "?");

		for (int i = 0; i < signes.length; i++)
		{
			b.append(signes[i]);
			b.append("&");
		}

		b.append(Constants.SIGN + "=" + signString);

		String url = b.toString();

		return url;
	}

	/**
	 * 初始化WebView
	 */
	private void initWebView()
	{
		// Two loading dialogs are opened during setup, this one and loadingDialog below, and each
		// is kept in its own field.
		progressDialog = new LoadingHelper().showLoading(this,
				"正在获取数据..");

		/**
		 * 初始化ActionBar
		 */
		initActionBar();
		webView = (WebView) findViewById(R.id.webview);
		emptyView = (ImageView) findViewById(R.id.background_no_record);
		jsBridge = new ProductDetailWebViewHolder(
				ProductDetailWebViewActivity.this);
		webView.setWebChromeClient(new WebChromeClient());

		tenderButton = (Button) findViewById(R.id.product_tender_btn);
		tenderButton.setOnClickListener(this);

		dialogFactory = new LoadingHelper();
		String message = this.getString(R.string.loading);
		loadingDialog = dialogFactory.showLoading(this, message);

		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// With no cache, every load fetches the page from the server again.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// JavaScript must be on for the page to reach jsBridge, which is exposed to it as myjs.
		// All settings are applied before loadUrl. Before 4.2 (API 17) script can reach any
		// bridged object by reflection, so the bridge is added from API 17 only.
		webView.getSettings().setJavaScriptEnabled(true);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(jsBridge, "myjs");
		}
		webView.setWebViewClient(new DetailWebViewClient(
				ProductDetailWebViewActivity.this));
		webView.loadUrl(this.buildDetailUrl());
		// The page starts hidden, with the empty-state image shown in its place, while the page
		// loads.
		emptyView.setVisibility(View.VISIBLE);
		webView.setVisibility(View.GONE);
	}

	/**
	 * 初始化ActionBar
	 */
	private void initActionBar()
	{
		/**
		 * 初始化actionbar上的返回[按钮]
		 */
		backIconView = (TextView) this
				.findViewById(R.id.actionbar_side_left_iconfont);
		backIconView.setVisibility(View.VISIBLE);

		// Created before the share button is set up, which reuses it to draw an icon glyph.
		iconTypeface = Typeface.createFromAsset(getAssets(),
				"iconfont.ttf");
		backIconView.setTypeface(iconTypeface);
		backIconView.setTextSize(25f);
		backIconView.setOnClickListener(new BackClickListener(
				ProductDetailWebViewActivity.this));

		/**
		 * 初始化actionbar上的关闭[按钮]
		 */
		leftView = (TextView) this
				.findViewById(R.id.actionbar_side_left);
		// The close button starts hidden, so only the back icon shows at first.
		leftView.setVisibility(View.GONE);
		leftView.setText(R.string.main_tab_text_result);
		leftView
				.setOnClickListener(new ReturnClickListener(
						ProductDetailWebViewActivity.this));

		/**
		 * 初始化actionbar上显示的标题
		 */
		titleView = (TextView) this
				.findViewById(R.id.actionbar_side_name);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("产品详情");

		/**
		 * 绑定右侧布局
		 */
		LinearLayout rightLinear = (LinearLayout) this
				.findViewById(R.id.actionbar_side_right_linear);
		rightLinear.setVisibility(View.GONE);

		/**
		 * 初始化分享按钮
		 */
		shareView = (TextView) this
				.findViewById(R.id.actionbar_side_right_text);
		shareView.setVisibility(View.VISIBLE);
		shareView.setTypeface(iconTypeface);
		shareView.setTextSize(25f);
		shareView.setText(R.string.iconfont_product_fenxiang);
		shareView
				.setOnClickListener(new ShareClickListener(
						ProductDetailWebViewActivity.this));
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.product_tender_btn:
			// Checks run in order and the first one that fails decides: no token opens login, and
			// a missing or "0" real-name status opens verification.
			if (token == null || token.equals(""))
			{
				Intent intent = new Intent(
						ProductDetailWebViewActivity.this,
						LoginGaiAct.class);
				ProductDetailWebViewActivity.this
						.startActivity(intent);
			} else if (userStatus == null || userStatus.equals("0"))
			{
				Intent intent = new Intent(
						ProductDetailWebViewActivity.this,
						NewRealAct.class);
				ProductDetailWebViewActivity.this
						.startActivity(intent);
			} else
			{
				// Equal values, including both at their default 0.0, make the click do nothing.
				if (balance != maxAmount)
				{
					// Each stored flag equal to "0" opens its matching screen and returns
					// before any purchase starts.
					if (TextUtils.equals(prefs.getString(Constants.KEY_PAY_PASSWORD_SET, "0"), "0"))
					{
						// A missing pay-password flag reads as the default "0", so it also leads
						// here.
						startActivity(new Intent(
								ProductDetailWebViewActivity.this,
								ForgetPasswordAct.class));
						return;
					}

					if (TextUtils.equals(UserPrefs.getNickname(),
							"0"))
					{
						startActivity(new Intent(
								ProductDetailWebViewActivity.this,
								MyBankGaiAct.class));
						return;
					}

					// The new-customer restriction applies only when isNewCustomer is set; other
					// products skip this check.
					if (isNewCustomer)
					{
						if (TextUtils.equals(UserPrefs.getPhone(),
								"0"))
						{
							Toast.makeText(
									ProductDetailWebViewActivity.this,
									"该产品为新客标您无法投资", Toast.LENGTH_LONG)
									.show();
							return;
						}
					}

					// The detail's term, rate and repay style go on for the expected earnings.
					ProductContentPurchaseGaiAct.start(
							ProductDetailWebViewActivity.this, borrowId,
							accountBalance, timeLimit, termUnit,
							oauthToken, lowestAmount, interestRate, source,
							yearRate, flexRate + "", tenderType,
							productName, productCode, title,
							repayStyle);
				}
			}
			break;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// 重新读取登录状态并刷新数据
		token = prefs.getString(Constants.TOKEN, "");
		userStatus = prefs.getString(Constants.USER_STATUS, "");
		// onResume also runs right after onCreate, so on first launch the detail request is sent
		// twice.
		requestDetail();
	}

	/**
	 * 拼接带用户凭证和签名的页面地址
	 */
	final String buildSignedUrl(String action, String baseUrl)
	{
		// Takes the sign algorithm from the application singleton rather than from the application
		// field.
		MyApplication app = MyApplication.getInstance();

		ArrayList<String> keys = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();

		keys.add(Constants.TOKEN);
		values.add(token);

		keys.add(Constants.APP_ID);
		values.add(MyApplication.appId);

		keys.add(Constants.METHOD);
		values.add(action);

		keys.add(Constants.SIGN_ALGORITHM);
		values.add(app.signAlgorithm);

		keys.add("borrowId");
		values.add(borrowId);

		// This array puts borrowId before the sign algorithm, while keys and values put it after;
		// the query string follows keys and values.
		String[] signes = new String[]
		{ Constants.TOKEN + "=" + token,
				Constants.APP_ID + "=" + MyApplication.appId,
				Constants.METHOD + "=" + action,
				"borrowId" + "=" + borrowId,
				Constants.SIGN_ALGORITHM + "=" + app.signAlgorithm };
		SignBuilder signBuilder = new SignBuilder();
		String signString = signBuilder.sign(signes);

		keys.add(Constants.SIGN);
		values.add(signString);

		StringBuffer b = new StringBuffer();
		b.append(baseUrl);
		b.append("?");

		// Pairs are joined with &, with none after the last:
		// base?<token>=T&<appId>=A&<method>=M&<algorithm>=S&borrowId=B&<sign>=X, where the
		// bracketed names come from Constants.
		for (int i = 0; i < values.size(); i++)
		{
			b.append(keys.get(i));
			b.append("=");
			b.append(values.get(i));
			if (i < values.size() - 1)
			{
				b.append("&");
			}
		}

		// trim strips only whitespace at the two ends, coming from baseUrl or from the last value.
		String url = b.toString().trim();

		return url;
	}

	/**
	 * 屏蔽网页的alert弹框和控制台输出
	 */
	class MyWebChromeClient extends WebChromeClient
	{
		/**
		 * Private, so only code inside this file can create it.
		 */
		private MyWebChromeClient()
		{
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result)
		{
			// Returning true tells the WebView the alert was handled, so it shows no dialog of its
			// own.
			return true;
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage)
		{
			// Returning true marks the message as handled, so the WebView does not log it itself.
			return true;
		}
	}
}
