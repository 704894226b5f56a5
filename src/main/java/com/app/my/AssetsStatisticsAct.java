/*
 * Shows the user's asset statistics on a screen whose data is requested as soon as the screen is
 * built. onCreate reads the stored token, sets up the title bar, and calls initViews, which binds
 * ten text views and then calls requestAssets. requestAssets builds parallel name and value lists
 * plus a signature over the same pairs. It shows a loading dialog and runs a MapRequestTask on a
 * new thread, which is handed resultHandler. onResume and onPause bracket the page for analytics
 * under one page name.
 */
package com.app.my;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.Constants;
import com.app.tools.NetworkUtils;
import com.rd.tbjf.tools.task.MapRequestTask;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @描述: 我的资产统计
 */
public class AssetsStatisticsAct extends KeyPatternActivity {
	private LoadingHelper dialogFactory;
	/**
	 * Package-private and bound in initViews, so other classes in this package can reach them once
	 * onCreate has run.
	 */
	TextView assetsText1, assetsText2, assetsText12, assetsText3, assetsText4;
	TextView assetsText5, assetsText6,assetsText7,assetsText67,assetsText345;
	private AssetsStatisticsHandler resultHandler;
	private Toast toast;
	MyApplication myApp;
	/**
	 * Parallel lists where the name at index i pairs with the value at index i; resetParams
	 * replaces both before each request.
	 */
	private ArrayList<String> paramNames = null;
	private ArrayList<String> paramValues = null;
	/**
	 * Null until requestAssets first shows the loading dialog, then replaced on each request.
	 */
	LoadingDialog progressDialog = null;
	SignBuilder signer = new SignBuilder();
	List<Map<String, String>> assetList = new ArrayList<Map<String, String>>();
	/**
	 * Stays empty when no token is stored, and the request is then still sent with an empty token
	 * value.
	 */
	private String token = "";
	
	 @Override
	 public void onResume() {
	    super.onResume();
	    //resume timer
	    MobclickAgent.onPageStart("我的资产"); 
	    MobclickAgent.onResume(this);
	 }

	 @Override
	 public void onPause() {
   		super.onPause();
   		
       //pause timer
       	MobclickAgent.onPageEnd("我的资产"); 
       	MobclickAgent.onPause(this);
	 }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_assets);
		dialogFactory = new LoadingHelper();

		myApp = (MyApplication) getApplication();
		resultHandler = new AssetsStatisticsHandler(this);
		// The token is read before initViews because initViews starts the request that sends it.
		SharedPreferences sp = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
		token = sp.getString(Constants.KEY_TOKEN, ""); // 获取token
		initActionBar();
		initViews();
	}

	/**
	 * 初始化标题栏
	 */
	@SuppressWarnings("deprecation")
	private void initActionBar() {
		TextView mTitleLeftIcon = (TextView) findViewById(R.id.actionbar_side_left_iconfont);
		mTitleLeftIcon.setVisibility(View.VISIBLE);
		mTitleLeftIcon.setTypeface(Typeface.createFromAsset(getAssets(),
				"iconfont.ttf"));
		mTitleLeftIcon.setTextSize(25);
		// The icon and the "返回" text each get their own click listener.
		mTitleLeftIcon.setOnClickListener(new AssetsStatisticsFinishListener(this));

		TextView mTitleLeft = (TextView) findViewById(R.id.actionbar_side_left);
		mTitleLeft.setVisibility(View.VISIBLE);
		mTitleLeft.setText("返回");
		mTitleLeft.setOnClickListener(new AssetsBackClick(this));

		TextView mTitleName = (TextView) findViewById(R.id.actionbar_side_name);
		mTitleName.setVisibility(View.VISIBLE);
		mTitleName.setText("资产统计");

		LinearLayout mTitleRightLinear = (LinearLayout) findViewById(R.id.actionbar_side_right_linear);
		mTitleRightLinear.setVisibility(View.GONE);

		TextView mTitleRight = (TextView) findViewById(R.id.actionbar_side_right_text);
		mTitleRight.setVisibility(View.GONE);
	}

	private void initViews() {
		assetsText1 = (TextView) findViewById(R.id.assets_text1);
		assetsText2 = (TextView) findViewById(R.id.assets_text2);
		assetsText12 = (TextView) findViewById(R.id.assets_text12);
		assetsText3 = (TextView) findViewById(R.id.assets_text3);
		assetsText4 = (TextView) findViewById(R.id.assets_text4);
		assetsText5 = (TextView) findViewById(R.id.assets_text5);
		assetsText345 = (TextView) findViewById(R.id.assets_text345);
		assetsText6 = (TextView) findViewById(R.id.assets_text6);
		assetsText7 = (TextView) findViewById(R.id.assets_text7);
		assetsText67 = (TextView) findViewById(R.id.assets_text67);
		// The request starts as soon as every text view is bound, so a result never arrives before
		// the views exist.
		requestAssets();
	}
	
	/**
	 * 重置异步请求参数集合
	 */
	private void resetParams() {
		paramNames = null;
		paramValues = null;
		// New lists are built instead of clearing the old ones, so lists already handed to an
		// earlier task are left unchanged.
		paramNames = new ArrayList<String>();
		paramValues = new ArrayList<String>();
		System.gc();
	}

	/**
	 * 请求资产数据
	 */
	private void requestAssets(){
		// When offline, only a toast is shown: no dialog is opened and no thread is started.
		if (NetworkUtils.isNetworkAvailable(this)) {
			resetParams();
			paramNames.add(Constants.KEY_TOKEN);
			paramValues.add(token);
			paramNames.add(Constants.KEY_APP_ID);
			paramValues.add(MyApplication.appId);
			paramNames.add(Constants.KEY_SERVICE);
			paramValues.add(Constants.TYPE_ASSETS);
			paramNames.add(Constants.KEY_SIGN_ALGORITHM);
			paramValues.add(myApp.signAlgorithm);
			// Mirrors the four name/value pairs above in the same order as "name=value" strings;
			// the sign pair itself is not part of what gets signed. A pair added to the lists must
			// be added here too, or the signature will not cover it.
			String[] params= {
					Constants.KEY_TOKEN+"="+token,
					Constants.KEY_APP_ID+"="+MyApplication.appId,
					Constants.KEY_SERVICE+"="+Constants.TYPE_ASSETS,
					Constants.KEY_SIGN_ALGORITHM+"="+myApp.signAlgorithm
			};
			String signature = signer.sign(params);
			paramNames.add(Constants.KEY_SIGN);
			paramValues.add(signature);
			// The dialog is shown before the thread starts, so a fast reply always finds a dialog
			// to close.
			progressDialog = dialogFactory.showLoading(this, "正在获取数据..");
			progressDialog.show();
			// The network call runs off the UI thread, and its outcome is delivered through
			// resultHandler.
			new Thread(new MapRequestTask(this, myApp, resultHandler,
					paramNames, paramValues)).start();
		} else {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 自定义toast
	 * @param msg, 提示信息
	 */
	final void showToast(String msg) {
		// One Toast is created lazily with the custom layout and then reused. Later calls only
		// swap the text, so a rapid series of messages updates a single toast.
		if (null == toast) {
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);
			LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflate.inflate(R.layout.toast, null);
			final TextView text = (TextView) view.findViewById(R.id.toast_txt);
			text.setText(msg);
			toast.setView(view);
			toast.show();
		} else {
			final TextView txt = (TextView) toast.getView().findViewById(
					R.id.toast_txt);
			txt.setText(msg);
			toast.show();
		}
	}
}
