package com.app.my;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.HashMapFilterTask;
import com.rd.tbjf.tools.task.HashMapIndexTask;

/**
 * Binds a phone: a code sent to it, and the login password.
 */
public class PhoneAct extends KeyPatternActivity {
	private LoadingHelper dialogFactory = new LoadingHelper();
	private MyApplication myApp;
	private Toast toast;
	private String token = "";
	LoadingDialog progressDialog = null;
	EditText phoneEdit, codeEdit, passwordEdit;
	String phone, code, password;
	Button sendCodeButton;
	private PhoneHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone);
		myApp = (MyApplication) getApplication();
		token = getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.KEY_TOKEN, "");
		resultHandler = new PhoneHandler(this);
		initActionBar("手机认证", new PhoneCloseListener(this), new PhoneBackListener(this));
		phoneEdit = (EditText) findViewById(R.id.phone_number);
		codeEdit = (EditText) findViewById(R.id.phone_code);
		passwordEdit = (EditText) findViewById(R.id.phone_password);
		sendCodeButton = (Button) findViewById(R.id.phone_send_code);
		sendCodeButton.setOnClickListener(new PhoneSendCodeListener(this));
		findViewById(R.id.phone_submit).setOnClickListener(new PhoneSubmitListener(this));
	}

	/**
	 * 获取验证码
	 */
	void sendVerifyCode() {
		SignedParams params = new SignedParams(myApp, "bindPhoneCode", Constants.KEY_TOKEN, token,
				Constants.PHONE_KEY, phone);
		progressDialog = dialogFactory.showLoading(this, "正在发送验证码..");
		progressDialog.show();
		new Thread(new HashMapIndexTask(this, myApp, resultHandler,
				params.names, params.values)).start();
	}

	/**
	 * 绑定手机请求
	 */
	void submitPhoneInfo() {
		SignedParams params = new SignedParams(myApp, "bindPhone", Constants.KEY_TOKEN, token,
				Constants.PHONE_KEY, phone, "phoneCode", code, "password", password);
		progressDialog = dialogFactory.showLoading(this, "正在提交..");
		progressDialog.show();
		new Thread(new HashMapFilterTask(this, myApp, resultHandler,
				params.names, params.values)).start();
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
