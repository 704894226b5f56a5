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
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.HashMapLookupTask;

/**
 * Real-name authentication: name, id card and the trade (pay) password to set.
 */
public class NewRealAct extends KeyPatternActivity {
	private LoadingHelper dialogFactory = new LoadingHelper();
	private MyApplication myApp;
	private Toast toast;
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
		SignedParams params = new SignedParams(myApp, "realName", Constants.KEY_TOKEN, token,
				Constants.REAL_NAME, encodedName, Constants.ID_CARD, idCard, Constants.KEY_PAY_PASSWORD, tradePassword);
		progressDialog = dialogFactory.showLoading(this, "正在提交..");
		progressDialog.show();
		new Thread(new HashMapLookupTask(this, myApp, resultHandler,
				params.names, params.values)).start();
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
