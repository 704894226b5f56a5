/*
 * Shows two signed H5 pages, a red-packet list and a cash-award record, in a single WebView and
 * switches between them from the action bar buttons. onCreate must run initViews, then loadUrls,
 * then loadRedPacketPage: the views are found first, and both URLs are built once before the first
 * load, so the red-packet page is what opens. Each URL comes from buildH5Url, which signs the
 * session token, app id, page name and sign type and appends them with the signature as the query.
 * The login token is also read from shared preferences into storedValue.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.custom.UserPrefs;

import java.util.ArrayList;

public class RedpackageAndAwardActivity extends Activity implements View.OnClickListener {

	private WebView webView;

	private TextView leftTitleView;

	private Button redPacketButton;

	private String redPacketUrl;

	private String cashAwardUrl;

	private String storedValue;

	/**
	 * Launches this screen from any caller that has a Context; no extras are passed, since both
	 * URLs are built from the saved session and app state.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context, RedpackageAndAwardActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_redpackage_award);
		initViews();
		loadStoredValue();
		loadUrls();
		loadRedPacketPage();
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.my_redpackets_webView);
		leftTitleView = (TextView) findViewById(R.id.actionbar_side_left);
		redPacketButton = (Button) findViewById(R.id.my_redpackets_btn);
		redPacketButton.setOnClickListener(this);
		leftTitleView.setOnClickListener(this);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.requestFocus();

		((TextView)findViewById(R.id.actionbar_side_left_iconfont)).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.actionbar_side_left_iconfont)).setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
		((TextView)findViewById(R.id.actionbar_side_left_iconfont)).setTextSize(25f);
		((TextView)findViewById(R.id.actionbar_side_left_iconfont)).setTextColor(getResources().getColor(R.color.white));
		((TextView)findViewById(R.id.actionbar_side_left_iconfont)).setOnClickListener(this);
		// The text label is hidden so only the icon-font back control shows, and of the two back
		// views only the icon's id is handled in onClick.
		findViewById(R.id.actionbar_side_left).setVisibility(View.GONE);
		
		webView.setWebViewClient(new RedpackageWebViewClient(this));
	}

	private void loadStoredValue() {
		SharedPreferences pref = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
		// Defaults to an empty string when no token has been saved under KEY_TOKEN.
		storedValue = pref.getString(Constants.KEY_TOKEN, "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_side_left_iconfont:
			finish();
			break;
		case R.id.my_action_btn:
			Log.e(" H5 url = ", cashAwardUrl);
			// Selecting the award tab restyles redPacketButton as unselected (white text on
			// no_background_color); the red-packet case swaps the two colors back.
			redPacketButton.setTextColor(getResources().getColor(R.color.white));
			redPacketButton.setBackgroundColor(getResources().getColor(R.color.no_background_color));
			loadAwardPage();
			break;
		case R.id.my_redpackets_btn:
			redPacketButton.setTextColor(getResources().getColor(R.color.no_background_color));
			redPacketButton.setBackgroundColor(getResources().getColor(R.color.white));
			loadRedPacketPage();
			break;
		}
	}

	private void loadUrls() {
		// Both URLs are built once per onCreate, so a session that changes while the screen is
		// open is not picked up until the activity is recreated.
		redPacketUrl = buildH5Url("redPacketH5", Constants.RED_PACKET_URL);
		cashAwardUrl = buildH5Url("cashAwardRecordH5", Constants.CASH_AWARD_URL);
	}

	// Builds the signed H5 page url: base?name=value&...&sign=...
	private String buildH5Url(String pageName, String r5Url) {
		MyApplication app = MyApplication.getInstance();
		// names and values are parallel lists: index i in each list forms one query pair.
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();

		names.add(Constants.KEY_TOKEN);
		values.add(UserPrefs.getSavedSession());

		names.add(Constants.APP_ID_KEY);
		values.add(MyApplication.appId);

		names.add(Constants.SERVICE_KEY);
		values.add(pageName);

		names.add(Constants.SIGN_TYPE_KEY);
		values.add(app.signAlgorithm);

		// These are the same four pairs, in the same order, as the lists above; the signature
		// covers only these pairs, not itself.
		String[] params = { Constants.KEY_TOKEN + "=" + UserPrefs.getSavedSession(),
				Constants.APP_ID_KEY + "=" + MyApplication.appId, Constants.SERVICE_KEY + "=" + pageName,
				Constants.SIGN_TYPE_KEY + "=" + app.signAlgorithm };
		
		String signValue = new SignBuilder().sign(params);
		names.add(Constants.SIGN_KEY);
		values.add(signValue);

		StringBuffer sUrlString = new StringBuffer();
		sUrlString.append(r5Url);
		sUrlString.append("?");
		// The & goes only between pairs, so five pairs give four separators and no trailing &.
		// Example: pageName "redPacketH5" yields
		// RED_PACKET_URL?KEY_TOKEN=session&APP_ID_KEY=appId&SERVICE_KEY=redPacketH5&SIGN_TYPE_KEY=type&SIGN_KEY=sig.
		for (int i = 0; i < values.size(); ++i) {
			sUrlString.append(names.get(i));
			sUrlString.append("=");
			sUrlString.append(values.get(i));
			if (i < values.size() - 1) {
				sUrlString.append("&");
			}
		}

		// trim strips whitespace only at the two ends of the whole URL, such as before the base or
		// after the signature.
		return sUrlString.toString().trim();
	}

	private void loadRedPacketPage() {
		webView.loadUrl(redPacketUrl);
	}

	private void loadAwardPage() {
		webView.loadUrl(cashAwardUrl);
	}

}
