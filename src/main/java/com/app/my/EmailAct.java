/*
 * Binds an email address to the user's account. onCreate reads the stored token, sets up the title
 * bar, and calls initViews, which shows the first step layout, hides the second, and wires the
 * next button to BindEmailClickListener. submitLogin sends the email and password fields with the
 * token, app id, service "email" and sign algorithm, plus a signature over those pairs. It runs an
 * EmailRequestTask on a new thread that is handed resultHandler.
 */
package com.app.my;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.rd.tbjf.tools.task.EmailRequestTask;

import java.util.ArrayList;

public class EmailAct extends KeyPatternActivity {
	private LoadingHelper dialogFactory;
	/**
	 * Package-private fields read and written from the listener and handler classes in this
	 * package.
	 */
	EditText emailEdit, statusEdit;
	private Button nextButton;
	LinearLayout stepOneLayout, stepTwoLayout;
	TextView statusText;
	Button submitButton;
	private EmailHandler resultHandler;
	private Toast toast;
	private MyApplication myApp;
	private ArrayList<String> paramNames = null;
	private ArrayList<String> paramValues = null;
	LoadingDialog progressDialog = null;
	SignBuilder signer = new SignBuilder();
	private String token = "";
	/**
	 * Must be assigned before submitLogin runs. If email is still null, for example, the signed
	 * string becomes "email=null" while a null value goes into paramValues.
	 */
	String email, password;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_email);
		dialogFactory = new LoadingHelper();
		myApp = (MyApplication) getApplication();
		resultHandler = new EmailHandler(this);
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
		mTitleLeftIcon.setOnClickListener(new EmailCloseClickListener(this));

		TextView mTitleLeft = (TextView) findViewById(R.id.actionbar_side_left);
		mTitleLeft.setVisibility(View.VISIBLE);
		mTitleLeft.setText(R.string.main_tab_text_result);
		mTitleLeft.setOnClickListener(new CloseEmailClickListener(this));

		TextView mTitleName = (TextView) findViewById(R.id.actionbar_side_name);
		mTitleName.setVisibility(View.VISIBLE);
		mTitleName.setText("邮箱绑定");

		LinearLayout mTitleRightLinear = (LinearLayout) findViewById(R.id.actionbar_side_right_linear);
		mTitleRightLinear.setVisibility(View.GONE);

		TextView mTitleRight = (TextView) findViewById(R.id.actionbar_side_right_text);
		mTitleRight.setVisibility(View.GONE);
		mTitleRight.setText(R.string.main_tab_text_login);
	}

	/**
	 * 初始化布局控件
	 */
	public void initViews() {
		stepOneLayout = (LinearLayout) findViewById(R.id.email_linear1);
		stepTwoLayout = (LinearLayout) findViewById(R.id.email_linear2);
		// Only the first step is visible at start; the second stays hidden until other code shows
		// it.
		stepOneLayout.setVisibility(View.VISIBLE);
		stepTwoLayout.setVisibility(View.GONE);
		emailEdit = (EditText) findViewById(R.id.email_name);
		statusEdit = (EditText) findViewById(R.id.email_status);
		nextButton = (Button) findViewById(R.id.email_next_btn);
		nextButton.setOnClickListener(new BindEmailClickListener(this));
	}
	/***
	 * 邮箱绑定请求
	 */
	final void submitLogin() {
		// No network check is made here; the loading dialog is always shown and the thread always
		// started.
		resetParams();
		paramNames.add("email");
		paramValues.add(email);
		paramNames.add("loginPassword");
		paramValues.add(password);
		paramNames.add(Constants.KEY_TOKEN);
		paramValues.add(token);
		paramNames.add(Constants.KEY_APP_ID);
		paramValues.add(MyApplication.appId);
		paramNames.add(Constants.KEY_SERVICE);
		paramValues.add("email");
		paramNames.add(Constants.KEY_SIGN_ALGORITHM);
		paramValues.add(myApp.signAlgorithm);
		// Same pairs in the same order as the lists above, each written as "name=value"; the sign
		// pair is left out of what gets signed.
		String[] params= { 
				"email="+email,
				"loginPassword="+password,
				Constants.KEY_TOKEN+"="+token,
				Constants.KEY_APP_ID+"="+MyApplication.appId,
				Constants.KEY_SERVICE+"="+"email",
				Constants.KEY_SIGN_ALGORITHM+"="+myApp.signAlgorithm
		};
		String signature = signer.sign(params);
		paramNames.add(Constants.KEY_SIGN);
		paramValues.add(signature);
		progressDialog = dialogFactory.showLoading(this, "正在验证信息..");
		progressDialog.show();
		// Runs on a background thread; the reply reaches resultHandler.
		new Thread(new EmailRequestTask(this, myApp, resultHandler,
				paramNames, paramValues)).start();
	}
	
	/**
	 * 重置异步请求参数集合
	 */
	private void resetParams() {
		paramNames = null;
		paramValues = null;
		// Fresh lists keep any earlier task's lists untouched.
		paramNames = new ArrayList<String>();
		paramValues = new ArrayList<String>();
		System.gc();
	}

	/**
	 * 自定义toast
	 * @param msg, 提示信息
	 */
	final void showToast(String msg) {
		// The first call inflates the custom toast layout, and later calls reuse that toast and
		// only replace its text.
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
