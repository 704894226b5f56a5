/*
 * Builds the main screen's tab host and stores it, with pageIndex 0, in MyApplication, where any
 * code holding the application can reach it. Tab changes go to MainTabChangeListener and
 * bottom-button taps go to MainTabClickListener, both given this activity. setTabImage and
 * setTabTextColor are the helpers for restyling a button. A receiver for one fixed broadcast
 * action lives from onCreate to onDestroy, and BACK is intercepted for a two-press exit.
 */
package com.rd.app;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.app.my.MyGaiAct;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.homepage.HomePageActivity;
import com.rd.tbjf.homepage.ProductListGaiAct;

import java.util.Timer;

/**
 * The main screen: four tabs (home, products, my account, more) switched by the bottom buttons.
 */
@SuppressWarnings("deprecation")
public class MainTabAct extends TabActivity {

	MyApplication tabManager;
	ImageView homeImage, listImage, myBankImage, moreImage;
	TextView homeText, listText, myBankText, moreText;
	View newsDot;
	/**
	 * Static, so the flag belongs to the class rather than this instance. The first BACK sets it,
	 * and a task scheduled 2 seconds later is handed this activity.
	 */
	static boolean isExit;
	private MainTabMessageReceiver messageReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main_tab);
		homeImage = (ImageView) findViewById(R.id.main_tab_home_image);
		listImage = (ImageView) findViewById(R.id.main_tab_list_image);
		myBankImage = (ImageView) findViewById(R.id.main_tab_mybank_image);
		moreImage = (ImageView) findViewById(R.id.main_tab_more_image);
		homeText = (TextView) findViewById(R.id.main_tab_home_text);
		listText = (TextView) findViewById(R.id.main_tab_list_text);
		myBankText = (TextView) findViewById(R.id.main_tab_mybank_text);
		moreText = (TextView) findViewById(R.id.main_tab_more_text);
		newsDot = findViewById(R.id.main_tab_news_dot);

		tabManager = (MyApplication) getApplication();
		tabManager.tabHost = getTabHost();
		tabManager.pageIndex = 0;
		TabHost tabHost = tabManager.tabHost;
		// The listener is set before any tab is added, so it also hears the first tab becoming
		// current as the tabs go in.
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
		// The order of addTab fixes the indices: home 0, list 1, mybank 2, more 3. The tags are
		// the names the tabs are known by in the host.
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator("home")
				.setContent(new Intent(this, HomePageActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("list").setIndicator("list")
				.setContent(new Intent(this, ProductListGaiAct.class)));
		tabHost.addTab(tabHost.newTabSpec("mybank").setIndicator("mybank")
				.setContent(new Intent(this, MyGaiAct.class)));
		tabHost.addTab(tabHost.newTabSpec("more").setIndicator("more")
				.setContent(new Intent(this, MoreTabAct.class)));

		// One listener serves all four buttons, so any telling apart of them happens inside
		// MainTabClickListener.
		MainTabClickListener clickListener = new MainTabClickListener(this);
		findViewById(R.id.main_tab0).setOnClickListener(clickListener);
		findViewById(R.id.main_tab1).setOnClickListener(clickListener);
		findViewById(R.id.main_tab2).setOnClickListener(clickListener);
		findViewById(R.id.main_tab3).setOnClickListener(clickListener);

		messageReceiver = new MainTabMessageReceiver(this);
		IntentFilter filter = new IntentFilter("\u6d88\u606f\u516c\u544a");
		// From Android 13 the exported flag can be passed, and RECEIVER_NOT_EXPORTED keeps other
		// apps' broadcasts from reaching this receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(messageReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; each registration needs its unregister before
		// the activity goes.
		unregisterReceiver(messageReceiver);
		super.onDestroy();
	}

	void setTabImage(ImageView image, int drawableId) {
		image.setImageResource(drawableId);
	}

	void setTabTextColor(TextView text, int colorId) {
		// Takes a color resource id, not a color value, and resolves it through the deprecated
		// getColor(int) covered by the class-wide suppression.
		text.setTextColor(getResources().getColor(colorId));
	}

	/** A second BACK within 2 seconds closes the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isExit) {
				isExit = true;
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				new Timer().schedule(new MainTabResetTask(this), 2000);
			} else {
				finish();
			}
			// BACK is always consumed, so the default handling never finishes the activity on its
			// own.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
