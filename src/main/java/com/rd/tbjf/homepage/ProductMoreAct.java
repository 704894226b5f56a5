/*
 * Shows a product's details in one WebView and a category's franchisee page in a second WebView.
 * Each page is loaded from a URL signed with SignBuilder over the same name=value pairs that make
 * up its query. onCreate reads the product and category ids from the launching Intent before
 * calling initViews, because both URL builders read those fields. initViews wires the back
 * controls and two tab buttons to listener classes that receive this activity. While loadOnCreate
 * is set, it then loads the detail page with JavaScript on and attaches the page client, and
 * loadLinearWebView and injectImageClickScript stay package-visible so other classes can act on
 * the second WebView and the loaded detail page.
 */
package com.rd.tbjf.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class ProductMoreAct extends KeyPatternActivity {

	Button moreButton, activeButton;
	WebView moreWebView, linearWebView;
	private ArrayList<String> imageUrls = null;
	private ArrayList<String> selectedItems = null;
	LoadingDialog urlHelper = null;
	SignBuilder urlSigner = new SignBuilder();
	/**
	 * Gates the detail-page load, the JavaScript setup and the bridge registration in initViews;
	 * when false, moreWebView is left empty.
	 */
	boolean loadOnCreate = true;
	private ProductMoreHandler pageClient;
	private MyApplication application;
	private TextView actionBarLeftText;
	private LoadingHelper pagerHelper;
	private String productId = "";
	private String categoryId = "";
	
	List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	
	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage_product_more);
		pagerHelper = new LoadingHelper();
		application = (MyApplication) getApplication();
		pageClient = new ProductMoreHandler(this);
		// Either extra is null if the Intent lacks it, and string concatenation then writes a null
		// id as the text "null" into both the signed pair and the query.
		productId = getIntent().getStringExtra(Constants.PRODUCT_ID_KEY);
		categoryId = getIntent().getStringExtra(Constants.CATEGORY_ID_KEY);
		initViews();
	}
	@SuppressLint("JavascriptInterface") 
	private void initViews() {
		TextView back = ((TextView) findViewById(R.id.actionbar_side_left_iconfont));
		back.setVisibility(View.VISIBLE);
		back.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
		back.setTextSize(25f);
		back.setOnClickListener(new ProductMoreFinishClickListener(ProductMoreAct.this));

		
		actionBarLeftText = (TextView) findViewById(R.id.actionbar_side_left);
		actionBarLeftText.setOnClickListener(new ProductMoreCloseClickListener(ProductMoreAct.this));
		
		
		
		moreButton = (Button) findViewById(R.id.product_more_btn);
		activeButton = (Button) findViewById(R.id.product_active_btn);
		moreWebView = (WebView) findViewById(R.id.product_more_webview);
		linearWebView = (WebView) findViewById(R.id.product_more_linear);
		moreWebView.setVisibility(View.VISIBLE);
		

		moreButton.setOnClickListener(new ProductMoreFirstTabClickListener(ProductMoreAct.this));
		activeButton.setOnClickListener(new ProductMoreSecondTabClickListener(ProductMoreAct.this));

		if (loadOnCreate) {
			// The URL is built once here and reads the network state at this moment, so the
			// networkType it sends reflects creation time, not any later reload.
			String url = buildDetailUrl();
			moreWebView.getSettings().setJavaScriptEnabled(true);
			moreWebView.loadUrl(url);
			// The bridge name "imagelistner" must match the name the script in
			// injectImageClickScript calls; before 4.2 (API 17) script can reach any bridged
			// object by reflection.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
				moreWebView.addJavascriptInterface(new ProductMoreHelper(this,ProductMoreAct.this), "imagelistner");
			}
			moreWebView.setWebViewClient(new ProductMoreWebPageClient(ProductMoreAct.this));
		}
	}
	
	final void loadLinearWebView() {
		
		// Unlike the detail URL, this one carries the category id and service "franchisee" and has
		// no network type.
		String moreUrl = buildMoreUrl();
		linearWebView.getSettings().setJavaScriptEnabled(true);
		linearWebView.loadUrl(moreUrl);

		linearWebView.setWebViewClient(new ProductMoreWebViewClient(ProductMoreAct.this));
	}
	
	private String buildMoreUrl() {
		// The signed pairs mirror the query pairs in the same order; the sign pair itself is not
		// part of the signed input and is appended last.
		String original[] = { Constants.CATEGORY_ID_KEY + "=" + categoryId, Constants.APP_ID_KEY + "=" + MyApplication.appId,Constants.SERVICE_KEY+"=franchisee", Constants.SIGN_TYPE_KEY + "="+ application.signAlgorithm };
		String sig = urlSigner.sign(original);
		StringBuilder b = new StringBuilder();
		b.append(Constants.FRANCHISEE_URL);
		b.append("?");
		b.append(Constants.CATEGORY_ID_KEY);
		b.append("=");
		b.append(categoryId);
		b.append("&");
		b.append(Constants.APP_ID_KEY);
		b.append("=");
		b.append(MyApplication.appId);
		b.append("&");
		b.append(Constants.SERVICE_KEY);
		b.append("=franchisee&");
		b.append(Constants.SIGN_TYPE_KEY);
		b.append("=");
		b.append(application.signAlgorithm);
		b.append("&");
		b.append(Constants.SIGN_KEY);
		b.append("=");
		b.append(sig);
		System.out.println("webview = "+b.toString());
		
		return b.toString();
	}

	// Makes every image on the page open through the "imagelistner" JS bridge.
	final void injectImageClickScript() {
		// Only img elements present when this runs get a handler, so it has to run after the
		// detail page has loaded; the bridge receives each image's data-src attribute, not its
		// src.
		moreWebView.loadUrl("javascript:(function(){" +
				"var objs = document.getElementsByTagName(\"img\");" + 
				" for(var i=0;i<objs.length;i++) " + 
				" {    objs[i].onclick=function()     " + 
				" {     "+
				"     window.imagelistner.openImage(this.getAttribute('data-src'));"+
				"      }" + 
				"  }" + 
				"})()");     
	}

	private String buildDetailUrl() {
		String networkType = getNetworkType(ProductMoreAct.this);
		// Example: productId "42" on Wi-Fi gives the pairs PRODUCT_ID_KEY=42, networkType=1, then
		// app id, service=projectDetail and sign type, signed in that order and repeated in the
		// query before the sign pair.
		String original[] = { Constants.PRODUCT_ID_KEY + "=" + productId, "networkType=" + networkType, Constants.APP_ID_KEY + "=" + MyApplication.appId,Constants.SERVICE_KEY+"=projectDetail", Constants.SIGN_TYPE_KEY + "="+ application.signAlgorithm };
		String sig = urlSigner.sign(original);
		StringBuilder b = new StringBuilder();
		b.append(Constants.PRODUCT_DETAIL_URL);
		b.append("?");
		b.append(Constants.PRODUCT_ID_KEY);
		b.append("=");
		b.append(productId);
		b.append("&");
		b.append("networkType=");
		b.append(networkType);
		b.append("&");
		b.append(Constants.APP_ID_KEY);
		b.append("=");
		b.append(MyApplication.appId);
		b.append("&");
		b.append(Constants.SERVICE_KEY);
		b.append("=projectDetail&");
		b.append(Constants.SIGN_TYPE_KEY);
		b.append("=");
		b.append(application.signAlgorithm);
		b.append("&");
		b.append(Constants.SIGN_KEY);
		b.append("=");
		b.append(sig);
		System.out.println("webview = "+b.toString());
		
		return b.toString();
	}
	
	// "1" on Wi-Fi, "0" otherwise.
	private static String getNetworkType(Context context) {
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, and that case also yields
		// "0".
		NetworkInfo info = conMan.getActiveNetworkInfo();
		String netType = null;
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			netType = "1";
		} else {
			netType = "0";
		}
		return netType;
	}
	
}
