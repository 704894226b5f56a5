/*
 * Works like the banner web screen, but rewrites the URL before loading it. start() packs five
 * strings into an Intent, and onCreate reads them back together with a stored token. initWebView
 * appends the stored access token when one exists, and always appends a native_view=true flag. It
 * then attaches WebViewUrlClient and loads the result. imageUrl, type and message are only held in
 * fields for the listeners, which receive this activity.
 */
package com.rd.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tools.Constants;

/**
 * 页面说明：内联url ， 需要传递accesstoken
 *
 */
public class WebBannerViewNeedAccesTokenActivity extends Activity{
	private WebView webView;
	String webUrl , title  ,type = "" , message = "" ,imageUrl;
	private String token  ;
	
	/**
	 * The extra keys written here must match the ones onCreate reads; imageUrl reaches this screen
	 * only through this helper.
	 */
	public static void start(Context context , String webUrl  , String title ,String type ,String message ,String imageUrl ){
		Intent intent = new Intent(context , WebBannerViewNeedAccesTokenActivity.class) ;
		intent.putExtra("web_url", webUrl);
		intent.putExtra("type", type);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		intent.putExtra("imageUrl", imageUrl);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_webview);
		SharedPreferences sp = getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
		webUrl = getIntent().getStringExtra("web_url");//地址路径
		title = getIntent().getStringExtra("title");//标题
		// This reads the TOKEN key, which is separate from the ACCESS_TOKEN value that initWebView
		// puts into the URL.
		token = sp.getString(Constants.TOKEN, "") ;
		type = getIntent().getStringExtra("type") ;
		message = getIntent().getStringExtra("message") ;
		imageUrl = getIntent().getStringExtra("imageUrl") ;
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
		actionbar_side_left.setOnClickListener(new TokenWebBannerCloseListener(this));
		actionbar_side_left = (TextView)findViewById(R.id.actionbar_side_left);
		actionbar_side_left.setVisibility(View.GONE);
		actionbar_side_left.setText(R.string.main_tab_text_result);
		actionbar_side_left.setOnClickListener(new TokenWebBannerExitListener(this));
		TextView actionbar_title = (TextView)findViewById(R.id.actionbar_side_name);
		actionbar_title.setVisibility(View.VISIBLE);
		actionbar_title.setText(title);
		
		LinearLayout actionbar_side_right_linear = (LinearLayout)findViewById(R.id.actionbar_side_right_linear);
		actionbar_side_right_linear.setVisibility(View.GONE);
		TextView actionbar_side_right_text = (TextView)findViewById(R.id.actionbar_side_right_text);
		actionbar_side_right_text.setVisibility(View.VISIBLE);
		actionbar_side_right_text.setTypeface(typeface);
		actionbar_side_right_text.setTextSize(25f);
		actionbar_side_right_text.setText(R.string.iconfont_product_fenxiang);
		actionbar_side_right_text.setOnClickListener(new TokenWebBannerShareListener(this));
	}
	/**
	 * 方法说明：初始化webview
	 */
	private void initWebView(){
		SharedPreferences sp = getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
		String access_token = sp.getString(Constants.ACCESS_TOKEN, "");
		webView = (WebView)findViewById(R.id.webview);
		WebSettings mWebSettings =  webView.getSettings();
		mWebSettings.setDefaultZoom(ZoomDensity.FAR);// 设置WebView容器的缩放密度为远距离
		mWebSettings.setBuiltInZoomControls(true);// 设置webview内置缩放控件
		mWebSettings.setSupportZoom(true);
		mWebSettings.setJavaScriptEnabled(true);
		// 拼接url，token
		//判断地址中是否有"?"，不存在则拼接上"?"，存在则拼接上"&"
		String url = webUrl;
		String tokenSeparator = "?" ;
		if(url.indexOf("?")>0){
			tokenSeparator = "&" ;
		}
		// token不为空时才拼接
		if (!"".equals(access_token) && access_token != null) {

			url += tokenSeparator + "access_token="
					+ access_token;
		}
		String nativeViewSeparator = "?";
		if (url.indexOf("?") > 0) {
			nativeViewSeparator = "&";
		}
		url += nativeViewSeparator + "native_view=true";
		webView.requestFocus();
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存

		// The client is attached before loadUrl, so the first navigation already goes through
		// WebViewUrlClient.
		webView.setWebViewClient(new WebViewUrlClient(this));
		webView.loadUrl(url);
	}
	
}
