/*
 * A stripped-down variant of the general web screen. It reads "web_url" and "title" from the
 * Intent and shows the back button and title with no share button. It loads the page with
 * JavaScript and a WebChromeClient, but with zoom turned off, no script bridge and no cache
 * setting. It has no start() helper, so callers must put both extras themselves.
 */
package com.rd.app;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.tbjf.custom.KeyPatternActivity;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewAct2 extends KeyPatternActivity{
	private WebView webView;
	private String webUrl , title ;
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
		// The close and exit listeners are given this activity, so they can act on this screen.
		actionbar_side_left.setOnClickListener(new WebView2CloseListener(this));
		actionbar_side_left = (TextView)findViewById(R.id.actionbar_side_left);
		actionbar_side_left.setVisibility(View.GONE);
		actionbar_side_left.setText(R.string.main_tab_text_result);
		actionbar_side_left.setOnClickListener(new WebView2ExitListener(this));
		TextView actionbar_title = (TextView)findViewById(R.id.actionbar_side_name);
		actionbar_title.setVisibility(View.VISIBLE);
		actionbar_title.setText(title);
		
		LinearLayout actionbar_side_right_linear = (LinearLayout)findViewById(R.id.actionbar_side_right_linear);
		actionbar_side_right_linear.setVisibility(View.GONE);
		TextView actionbar_side_right_text = (TextView)findViewById(R.id.actionbar_side_right_text);
		actionbar_side_right_text.setVisibility(View.GONE);
	}
	
	private void initWebView(){
		
		webView = (WebView)findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// Zoom is disabled here, whereas the other web screens enable it along with built-in zoom
		// controls.
		webView.getSettings().setSupportZoom(false);
		WebSettings mWebSettings =  webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		
	
		// WebView2Client is attached before loadUrl, so the first navigation already passes
		// through it.
		webView.setWebViewClient(new WebView2Client(this));
		webView.requestFocus();
		webView.loadUrl(webUrl);
		// web_url must be present, because both loadUrl and Log.d receive it directly.
		Log.d("web_url", webUrl);
	
	}
	
}
