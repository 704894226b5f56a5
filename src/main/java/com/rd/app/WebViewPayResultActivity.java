/*
 * Shows a web page after a payment, below a title bar. start() packs a title and URL into the
 * launching intent. onCreate reads them back, builds the action bar, then configures the WebView
 * and loads the URL. Link clicks go through PayResultWebViewClient, and the left icon button
 * closes the screen.
 */
package com.rd.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tools.Constants;

/**
 * 支付成功打开webview
 * */
public class WebViewPayResultActivity extends Activity {

	private WebView webView;

	private String url;

	private String title;

	/**
	 * Launch through this method so the extras use the keys "title" and "web_url" that onCreate
	 * reads back.
	 */
	public static void start(Context context, String title, String url) {
		Intent intent = new Intent();
		intent.setClass(context, WebViewPayResultActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("web_url", url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_webview);
		// The extras must be read before the two init methods, because they use url and title.
		url = getIntent().getStringExtra("web_url");
		title = getIntent().getStringExtra("title");

		// Both init methods look up views by id, so they must run after setContentView has
		// inflated act_webview.
		initActionBar();
		initWebView();
	}

	private void initActionBar() {

		TextView tvclose = (TextView) findViewById(R.id.actionbar_side_left_iconfont);
		tvclose.setVisibility(View.VISIBLE);
		tvclose.setTypeface(Typeface.createFromAsset(this.getAssets(),
				"iconfont.ttf"));
		tvclose.setTextSize(25f);
		tvclose.setOnClickListener(new PayResultCloseListener(this));

		TextView tvExit = (TextView) findViewById(R.id.actionbar_side_left);
		// The exit text button gets text and a listener but is hidden, so the icon close button is
		// the only visible way back.
		tvExit.setVisibility(View.GONE);
		tvExit.setText(R.string.main_tab_text_result);
		tvExit.setOnClickListener(new PayResultExitListener(this));

		// 中间名字
		TextView tvName = (TextView) findViewById(R.id.actionbar_side_name);
		tvName.setVisibility(View.VISIBLE);
		tvName.setText(title);

		LinearLayout liButton = (LinearLayout) findViewById(R.id.actionbar_side_right_linear);
		// The right-side button area and its text are hidden, leaving only the close icon and the
		// centred title in the bar.
		liButton.setVisibility(View.GONE);

		TextView tvButName = (TextView) findViewById(R.id.actionbar_side_right_text);
		tvButName.setVisibility(View.GONE);
	}

	private void initWebView() {

		SharedPreferences preferences = getSharedPreferences(
				Constants.PREF_NAME, Context.MODE_PRIVATE);
		String token = preferences.getString(Constants.TOKEN, "");

		webView = (WebView) findViewById(R.id.webview);
		// 运行JAVAScript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// 支持缩放
		webView.getSettings().setSupportZoom(true);
		// 设置出现缩放工具
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setBuiltInZoomControls(true);// 出现缩放工具
		// LOAD_NO_CACHE makes every load fetch from the network, so the payment result is never
		// shown from an old cached copy.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// The custom client is installed before loadUrl, so even the first redirect of the result
		// page is intercepted.
		webView.setWebViewClient(new PayResultWebViewClient(this));
		webView.requestFocus();

		webView.loadUrl(url);
		Log.d("web_url", url);
	}
}
