/*
 * Shows a share sheet that sends a title, link, message and picture to QQ, or starts Weibo
 * authorization. show() packs the data into Intent extras, and onCreate() reads them back, fills
 * an empty message or image URL with defaults and starts loading the picture. A QQ click shares at
 * once with whatever bitmap is held. A Weibo click first loads the picture through a callback that
 * carries SHARE_WEIBO. onBitmapLoaded() is the one place that swaps a missing bitmap for the app
 * icon and picks the platform.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.tools.Constants;
import com.lidroid.xutils.BitmapUtils;
import com.rd.app.R;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.tencent.tauth.Tencent;

/**
 * 分享窗口：把标题、链接、说明和图片分享到 QQ，或登录微博。由 Intent（extra title、web_url、type、message、
 * imageUrl）或 show 打开。
 */
public class SharePopupWindow extends Activity implements View.OnClickListener {

	/**
	 * Platform codes for onBitmapLoaded(); any value other than SHARE_QQ takes the Weibo branch.
	 */
	static final int SHARE_QQ = 1;
	static final int SHARE_WEIBO = 2;

	/**
	 * Null until onBitmapLoaded() first runs; after that it is never null, because a missing
	 * picture is replaced by the app icon.
	 */
	Bitmap shareBitmap;
	/** 调用方给的分享类型（extra "type"） */
	int shareType;

	private String title, link, message, imageUrl;

	/** 分享应用本身（产品详情页的分享按钮） */
	public static void show(Activity activity, boolean showAll, String type, String message) {
		show(activity, activity.getString(R.string.share_title), Constants.BASE_URL, type, message, Constants.SHARE_IMAGE_URL);
	}

	public static void show(Activity activity, String title, String link, String type,
			String desc, String imageUrl) {
		// The link travels under the key web_url and desc under message; onCreate() reads exactly
		// these keys, so renaming only one side loses the value.
		Intent intent = new Intent(activity, SharePopupWindow.class);
		intent.putExtra("title", title);
		intent.putExtra("web_url", link);
		intent.putExtra("type", type);
		intent.putExtra("message", desc);
		intent.putExtra("imageUrl", imageUrl);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_popup);
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		link = intent.getStringExtra("web_url");
		// An empty or missing message falls back to the share_message string, and the image URL
		// likewise falls back to SHARE_IMAGE_URL, so neither is null after onCreate(); title and
		// link can still be null.
		message = TextUtils.isEmpty(intent.getStringExtra("message")) ? getString(R.string.share_message)
				: intent.getStringExtra("message");
		imageUrl = TextUtils.isEmpty(intent.getStringExtra("imageUrl")) ? Constants.SHARE_IMAGE_URL : intent.getStringExtra("imageUrl");
		String type = intent.getStringExtra("type");
		// Only a plain digit string is parsed: "3" gives 3, while null, "", "-1" or "abc" give 0.
		// A digit string beyond int range still passes isDigitsOnly and makes parseInt throw.
		shareType = TextUtils.isEmpty(type) || !TextUtils.isDigitsOnly(type) ? 0 : Integer.parseInt(type);
		findViewById(R.id.share_qq).setOnClickListener(this);
		findViewById(R.id.share_weibo).setOnClickListener(this);
		findViewById(R.id.share_cancel).setOnClickListener(this);
		// Starts loading the share picture into the QQ button as soon as the sheet opens.
		BitmapUtils.getInstence().display(findViewById(R.id.share_qq), imageUrl, new ShareIconLoadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_qq:
			// Uses whatever shareBitmap holds at click time, without waiting; if it is still null,
			// onBitmapLoaded() puts the app icon in its place.
			onBitmapLoaded(shareBitmap, SHARE_QQ);
			break;
		case R.id.share_weibo:
			// 微博分享要带图片：先取图，取到后再登录
			BitmapUtils.getInstence().display(v, imageUrl, new ShareBitmapLoadCallback(this, SHARE_WEIBO));
			break;
		// The cancel button, and any other id routed here, closes the sheet.
		default:
			finish();
			break;
		}
	}

	/** 图片取到（或换成应用图标）后，按平台分享 */
	void onBitmapLoaded(Bitmap bitmap, int type) {
		shareBitmap = bitmap != null ? bitmap : BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		if (type == SHARE_QQ) {
			Bundle params = new Bundle();
			params.putString("title", title);
			params.putString("targetUrl", link);
			params.putString("summary", message);
			// QQ is handed the image URL string; the decoded bitmap is not part of these
			// parameters.
			params.putString("imageUrl", imageUrl);
			// A new Tencent instance is created with the qq_app_id string on every share, and the
			// result goes to a new ShareListener bound to this activity.
			Tencent.createInstance(getString(R.string.qq_app_id), getApplicationContext())
					.shareToQQ(this, params, new ShareListener(this));
		} else {
			// Authorization uses the weibo_app_key string with BASE_URL, and its reply goes to
			// WeiboAuthCallback.
			new WeiboAuth(this, getString(R.string.weibo_app_key), Constants.BASE_URL, "")
					.authorize(new WeiboAuthCallback(this));
		}
	}
}
