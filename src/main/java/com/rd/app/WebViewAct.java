/*
 * A general in-app browser, opened through start() with a title and URL. onCreate reads both back,
 * then shows the back button and title with no share button. initWebView enables JavaScript,
 * installs a WebChromeClient and sets UTF-8 as the default encoding, zoom on and no cache. On API
 * 17 and above it exposes a WebViewActHolder to page scripts as "myjs". Finally it attaches
 * WebViewActClient and loads the URL.
 */
package com.rd.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.tbjf.custom.KeyPatternActivity;
import com.app.tools.Constants;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewAct extends KeyPatternActivity{
	private WebView webView;
	private String webUrl , title ;
	/**
	 * start writes the same "title" and "web_url" keys that onCreate reads, so callers need not
	 * know them.
	 */
	public static void start(Context context , String title , String webUrl){
		Intent intent = new Intent() ;
		intent.setClass(context, WebViewAct.class);
		intent.putExtra("title", title);
		intent.putExtra("web_url",webUrl);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_webview);
		webUrl = getIntent().getStringExtra("web_url");//地址路径
		title = getIntent().getStringExtra("title");//标题
		initActionBar();	
		initWebView();
	}
	/**
	 * 页面说明：actionbar
	 */
	private void initActionBar(){
		TextView actionbar_side_left = (TextView)findViewById(R.id.actionbar_side_left_iconfont);
		actionbar_side_left.setVisibility(View.VISIBLE);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
		actionbar_side_left.setTypeface(typeface);
		actionbar_side_left.setTextSize(25f);
		actionbar_side_left.setOnClickListener(new WebViewActCloseListener(this));
		actionbar_side_left = (TextView)findViewById(R.id.actionbar_side_left);
		actionbar_side_left.setVisibility(View.GONE);
		actionbar_side_left.setText(R.string.main_tab_text_result);
		actionbar_side_left.setOnClickListener(new WebViewActExitListener(this));
		TextView actionbar_title = (TextView)findViewById(R.id.actionbar_side_name);
		actionbar_title.setVisibility(View.VISIBLE);
		actionbar_title.setText(title);
		
		LinearLayout actionbar_side_right_linear = (LinearLayout)findViewById(R.id.actionbar_side_right_linear);
		actionbar_side_right_linear.setVisibility(View.GONE);
		TextView actionbar_side_right_text = (TextView)findViewById(R.id.actionbar_side_right_text);
		// The share slot is hidden here, unlike the banner screens, so this page offers no share
		// action.
		actionbar_side_right_text.setVisibility(View.GONE);
	}
	
	private void initWebView(){
		SharedPreferences sp = getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
		String access_token = sp.getString(Constants.ACCESS_TOKEN, "");
		//提供给h5调用的js接口对象
		WebViewActHolder holder = new WebViewActHolder(this);
		webView = (WebView)findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setSupportZoom(true);
		WebSettings mWebSettings =  webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		//js调用app中java 方法; before 4.2 (API 17) script can reach any bridged object by reflection
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(holder, "myjs");
		}
		mWebSettings.setDefaultZoom(ZoomDensity.FAR);// 设置WebView容器的缩放密度为远距离
		webView.getSettings().setBuiltInZoomControls(true);// 设置webview显示缩放控件
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存

		// The client is set before loadUrl, so the very first page load is handled by
		// WebViewActClient.
		webView.setWebViewClient(new WebViewActClient(this));
		webView.requestFocus();
		webView.loadUrl(webUrl);
		Log.d("web_url", webUrl);
	
	}
	
}
