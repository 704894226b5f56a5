package com.app.my;

import android.app.Dialog;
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
 * Safety centre (old): phone, e-mail, real name and the passwords, with their statuses from the
 * server ("safeStatus"), and a check of the login password.
 */
public class ManagementSafeAct extends KeyPatternActivity {
	private LoadingHelper dialogFactory = new LoadingHelper();
	private MyApplication myApp;
	private Toast toast;
	private String token = "";
	LoadingDialog loadingDialog = null;
	String emailStatus = "0", passwordStatus = "0", payPasswordStatus = "0", phoneStatus = "0", realNameStatus = "0";
	Dialog passwordDialog;
	/** One view: SafePullToRefreshListener ends the pull-up on the first, SafeMessageHandler the refresh on the second. */
	PullToRefreshScrollView pullRefreshScrollView, dataLoader;
	private TextView phoneText, emailText, realText, payText;
	private SafeMessageHandler messageHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.management_safe);
		myApp = (MyApplication) getApplication();
		token = getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.KEY_TOKEN, "");
		messageHandler = new SafeMessageHandler(this);
		initActionBar("安全中心", new SafeCloseListener(this), new SafeFinishListener(this));
		pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.safe_scroll);
		dataLoader = pullRefreshScrollView;
		pullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		pullRefreshScrollView.setOnRefreshListener(new SafePullToRefreshListener(this));
		phoneText = (TextView) findViewById(R.id.safe_phone_status);
		emailText = (TextView) findViewById(R.id.safe_email_status);
		realText = (TextView) findViewById(R.id.safe_real_status);
		payText = (TextView) findViewById(R.id.safe_pay_status);
		findViewById(R.id.safe_phone).setOnClickListener(new SafePhoneListener(this));
		findViewById(R.id.safe_email).setOnClickListener(new BindEmailClick(this));
		findViewById(R.id.safe_real_name).setOnClickListener(new SafeRealNameListener(this));
		findViewById(R.id.safe_login_password).setOnClickListener(new UpdateLoginPasswordClick(this));
		findViewById(R.id.safe_pay_password).setOnClickListener(new UpdatePayPasswordClick(this));
		findViewById(R.id.safe_forget_password).setOnClickListener(new SafeForgetPasswordListener(this));
		findViewById(R.id.safe_reset_password).setOnClickListener(new SafeResetPasswordListener(this));
		findViewById(R.id.safe_check_password).setOnClickListener(new PasswordDialogClick(this));
		refreshData();
	}

	/** A status answer, or the answer of the login-password check, which closes its dialog. */
	private void show(HashMap<String, String> status) {
		if (!status.containsKey("phoneStatus")) {
			passwordDialog.dismiss();
			return;
		}
		phoneStatus = status.get("phoneStatus");
		emailStatus = status.get("emailStatus");
		realNameStatus = status.get("realNameStatus");
		payPasswordStatus = status.get("payPasswordStatus");
		// The forgotten pay password can be reset once one is set.
		passwordStatus = payPasswordStatus;
		phoneText.setText(phoneStatus.equals("0") ? "未认证" : status.get(Constants.PHONE));
		emailText.setText(emailStatus.equals("0") ? "未绑定" : status.get(Constants.KEY_EMAIL));
		realText.setText(realNameStatus.equals("0") ? "未认证" : "已认证 " + status.get(Constants.REAL_NAME));
		payText.setText(payPasswordStatus.equals("0") ? "未设置" : "已设置");
	}

	/**
	 * 验证登录密码请求
	 */
	void verifyPassword(String password) {
		SignedParams params = new SignedParams(myApp, "checkLoginPassword", Constants.KEY_TOKEN, token,
				"password", password);
		loadingDialog = dialogFactory.showLoading(this, "正在验证信息..");
		loadingDialog.show();
		request(params, "验证成功");
	}

	/**
	 * Asks on a worker thread; a success is shown by show(answer) on the main thread, then
	 * the handler gets the error, or the toast text when one is given.
	 */
	private void request(final SignedParams params, final String successToast) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final HashMap<String, String> answer = new ApiClient(ManagementSafeAct.this, myApp)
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
