package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.rd.tbjf.tools.task.HashMapLookupTask;

import java.util.ArrayList;

/**
 * Real-name authentication: name, id card and the trade (pay) password to set.
 */
public class NewRealAct extends KeyPatternActivity {
	private LoadingHelper dialogFactory = new LoadingHelper();
	private MyApplication myApp;
	private Toast toast;
	private ArrayList<String> paramNames, paramValues;
	private SignBuilder signer = new SignBuilder();
	private String token = "";
	LoadingDialog progressDialog = null;
	EditText nameEdit, idCardEdit, passwordEdit;
	View nameLayout, cardLayout;
	String encodedName, idCard, tradePassword;
	UserInfo userInfo;
	private NewRealAuthHandler resultHandler;

	public static void start(Context context) {
		context.startActivity(new Intent(context, NewRealAct.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_real);
		myApp = (MyApplication) getApplication();
		token = getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.KEY_TOKEN, "");
		resultHandler = new NewRealAuthHandler(this);
		initActionBar("实名认证", new NewRealCloseListener(this), new NewRealBackListener(this));
		nameLayout = findViewById(R.id.new_real_name_layout);
		cardLayout = findViewById(R.id.new_real_card_layout);
		nameEdit = (EditText) findViewById(R.id.new_real_name);
		idCardEdit = (EditText) findViewById(R.id.new_real_card);
		passwordEdit = (EditText) findViewById(R.id.new_real_password);
		nameEdit.setOnFocusChangeListener(new NewRealNameFocusListener(this));
		idCardEdit.setOnFocusChangeListener(new NewRealCardFocusListener(this));
		idCardEdit.addTextChangedListener(new NewRealNameTextWatcher(this));
		findViewById(R.id.new_real_submit).setOnClickListener(new NewRealSubmitListener(this));
	}

	/**
	 * 实名认证请求
	 */
	void submitRealName() {
		resetParams("realName");
		addParam(Constants.REAL_NAME, encodedName);
		addParam(Constants.ID_CARD, idCard);
		addParam(Constants.KEY_PAY_PASSWORD, tradePassword);
		signAndShow("正在提交..");
		new Thread(new HashMapLookupTask(this, myApp, resultHandler,
				paramNames, paramValues)).start();
	}

	/** Keeps the authenticated name and id card; NewRealAuthHandler fills in the server's. */
	void saveAuthInfo(String realName, String idCard) {
		userInfo = new UserInfo();
		userInfo.realName = realName;
		userInfo.idCard = idCard;
	}

	static class UserInfo {
		String realNameStatus, realName, idCard;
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
