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
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.HashMapIndexTask;
import com.rd.tbjf.tools.task.HashMapScanTask;

import java.util.ArrayList;

/**
 * Sets a new pay password by a code sent to the user's phone.
 */
public class ForgetPasswordAct extends KeyPatternActivity {
	private LoadingHelper dialogFactory = new LoadingHelper();
	private MyApplication myApp;
	private Toast toast;
	private ArrayList<String> paramNames, paramValues;
	private SignBuilder signer = new SignBuilder();
	private String token = "";
	LoadingDialog progressDialog = null;
	View firstFieldLayout, secondFieldLayout, thirdFieldLayout;
	Button codeButton;
	EditText phoneEdit, verifyCodeEdit, passwordEdit, confirmPasswordEdit;
	/** Copied from the fields by ForgetPasswordTextWatcher. */
	String phone = "", verifyCode = "", password = "", confirmPassword = "";
	View submitButton;
	private ForgetPasswordResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password);
		myApp = (MyApplication) getApplication();
		token = getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.KEY_TOKEN, "");
		resultHandler = new ForgetPasswordResultHandler(this);
		initActionBar("找回交易密码", new ForgetPasswordCloseListener(this), new ForgetPasswordBackListener(this));
		firstFieldLayout = findViewById(R.id.forget_phone_layout);
		secondFieldLayout = findViewById(R.id.forget_code_layout);
		thirdFieldLayout = findViewById(R.id.forget_password_layout);
		phoneEdit = (EditText) findViewById(R.id.forget_phone);
		verifyCodeEdit = (EditText) findViewById(R.id.forget_code);
		passwordEdit = (EditText) findViewById(R.id.forget_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.forget_confirm_password);
		codeButton = (Button) findViewById(R.id.forget_code_btn);
		submitButton = findViewById(R.id.forget_submit);
		phoneEdit.setOnFocusChangeListener(new FirstFieldFocusListener(this));
		verifyCodeEdit.setOnFocusChangeListener(new SecondFieldFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new ThirdFieldFocusListener(this));
		ForgetPasswordTextWatcher watcher = new ForgetPasswordTextWatcher(this);
		phoneEdit.addTextChangedListener(watcher);
		verifyCodeEdit.addTextChangedListener(watcher);
		passwordEdit.addTextChangedListener(watcher);
		codeButton.setOnClickListener(new ForgetPasswordGetCodeListener(this));
		submitButton.setOnClickListener(new ForgetPasswordSubmitListener(this));
	}

	/**
	 * 获取验证码: sent to the phone typed.
	 */
	void sendVerifyCode() {
		resetParams("payPasswordCode");
		addParam(Constants.PHONE_KEY, phoneEdit.getText().toString().trim());
		signAndShow("正在发送验证码..");
		new Thread(new HashMapIndexTask(this, myApp, resultHandler,
				paramNames, paramValues)).start();
	}

	/**
	 * 重置交易密码请求
	 */
	void resetPassword() {
		resetParams("resetPayPassword");
		addParam(Constants.PHONE_KEY, phone);
		addParam("phoneCode", verifyCode);
		addParam("password", password);
		signAndShow("正在提交..");
		new Thread(new HashMapScanTask(this, myApp, resultHandler,
				paramNames, paramValues)).start();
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
	 * 重置异步请求参数集合: the token, app id, service and sign type come first.
	 */
	private void resetParams(String service) {
		paramNames = new ArrayList<String>();
		paramValues = new ArrayList<String>();
		addParam(Constants.KEY_TOKEN, token);
		addParam(Constants.KEY_APP_ID, MyApplication.appId);
		addParam(Constants.KEY_TYPE, service);
		addParam(Constants.KEY_SIGN_ALGORITHM, myApp.signAlgorithm);
	}

	private void addParam(String name, String value) {
		paramNames.add(name);
		paramValues.add(value);
	}

	/**
	 * Signs the "name=value" pairs and adds the sign last, then shows the dialog.
	 */
	private void signAndShow(String message) {
		String[] params = new String[paramNames.size()];
		for (int i = 0; i < params.length; i++) {
			params[i] = paramNames.get(i) + "=" + paramValues.get(i);
		}
		addParam(Constants.KEY_SIGN, signer.sign(params));
		progressDialog = dialogFactory.showLoading(this, message);
		progressDialog.show();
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
