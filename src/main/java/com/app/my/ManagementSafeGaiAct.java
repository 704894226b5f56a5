package com.app.my;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.ApiClient;

import java.util.HashMap;

/**
 * Safety centre: the login and pay passwords and the real name, with their statuses from the
 * server ("safeStatus").
 */
public class ManagementSafeGaiAct extends KeyPatternActivity {
	private LoadingHelper dialogFactory = new LoadingHelper();
	private MyApplication myApp;
	private Toast toast;
	private String token = "";
	LoadingDialog loadingDialog = null;
	String payPasswordStatus = "0", realNameStatus = "0", realNameFlag = "0";
	PullToRefreshScrollView scrollLoader;
	private TextView payStatusText, realStatusText;
	private GaiMessageHandler messageHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.management_safe_gai);
		myApp = (MyApplication) getApplication();
		token = getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.KEY_TOKEN, "");
		messageHandler = new GaiMessageHandler(this);
		initActionBar("安全中心", new GaiCloseClick(this), new GaiBackClick(this));
		scrollLoader = (PullToRefreshScrollView) findViewById(R.id.safe_gai_scroll);
		scrollLoader.setMode(PullToRefreshBase.Mode.BOTH);
		scrollLoader.setOnRefreshListener(new GaiRefreshListener(this));
		payStatusText = (TextView) findViewById(R.id.safe_gai_pay_status);
		realStatusText = (TextView) findViewById(R.id.safe_gai_real_status);
		findViewById(R.id.safe_gai_login_password).setOnClickListener(new GaiUpdateLoginPasswordClick(this));
		findViewById(R.id.safe_gai_pay_password).setOnClickListener(new GaiUpdatePayPasswordClick(this));
		findViewById(R.id.safe_gai_forget_password).setOnClickListener(new ForgetPasswordClick(this));
		findViewById(R.id.safe_gai_reset_password).setOnClickListener(new RealNameOrForgetClick(this));
		findViewById(R.id.safe_gai_real_name).setOnClickListener(new RealNameAuthClick(this));
		refreshData();
	}

	private void show(HashMap<String, String> status) {
		payPasswordStatus = status.get("payPasswordStatus");
		realNameStatus = status.get("realNameStatus");
		realNameFlag = status.get("realNameFlag");
		payStatusText.setText(payPasswordStatus.equals("0") ? "未设置" : "已设置");
		realStatusText.setText(realNameStatus.equals("0") ? "未认证" : "已认证 " + status.get(Constants.REAL_NAME));
	}

	/**
	 * Asks on a worker thread; a success is shown by show(answer) on the main thread, then
	 * the handler gets the error, or the toast text when one is given.
	 */
	private void request(final SignedParams params, final String successToast) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final HashMap<String, String> answer = new ApiClient(ManagementSafeGaiAct.this, myApp)
						.requestHashMap(params.names, params.values);
				Message msg = new Message();
				if (answer.get("resultCode").equals("1")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							show(answer);
						}
					});
					if (successToast != null) {
						msg.getData().putString(Constants.KEY_TOAST_MSG, successToast);
					}
				} else {
					msg.getData().putString(Constants.KEY_ERROR_MSG, ErrorMessages.getMessage(answer.get("errorCode")));
				}
				messageHandler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A screen opened from here may have changed a status.
		refreshData();
	}

	/**
	 * 安全状态请求
	 */
	void refreshData() {
		SignedParams params = new SignedParams(myApp, "safeStatus", Constants.KEY_TOKEN, token);
		loadingDialog = dialogFactory.showLoading(this, "正在获取数据..");
		loadingDialog.show();
		request(params, null);
	}

	void showError(String text) {
		showToast(text);
	}

	void showMessage(String text) {
		showToast(text);
	}

	/**
	 * 初始化标题栏
	 */
	private void initActionBar(String title, View.OnClickListener close, View.OnClickListener back) {
		TextView mTitleLeft_03 = (TextView) findViewById(R.id.actionbar_side_left_iconfont);
		mTitleLeft_03.setVisibility(View.VISIBLE);
		mTitleLeft_03.setTypeface(Typeface.createFromAsset(getAssets(),
				"iconfont.ttf"));
		mTitleLeft_03.setTextSize(25);
		mTitleLeft_03.setOnClickListener(close);
		TextView mTitleLeft = (TextView) findViewById(R.id.actionbar_side_left);
		mTitleLeft.setVisibility(View.VISIBLE);
		mTitleLeft.setText(R.string.main_tab_text_result);
		mTitleLeft.setOnClickListener(back);
		TextView mTitleName = (TextView) findViewById(R.id.actionbar_side_name);
		mTitleName.setVisibility(View.VISIBLE);
		mTitleName.setText(title);
		findViewById(R.id.actionbar_side_right_linear).setVisibility(View.GONE);
		findViewById(R.id.actionbar_side_right_text).setVisibility(View.GONE);
	}

	/**
	 * 自定义toast
	 * @param msg, 提示信息
	 */
	final void showToast(String msg) {
		if (null == toast) {
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);
			LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflate.inflate(R.layout.toast, null);
			((TextView) view.findViewById(R.id.toast_txt)).setText(msg);
			toast.setView(view);
		} else {
			((TextView) toast.getView().findViewById(R.id.toast_txt)).setText(msg);
		}
		toast.show();
	}
}
