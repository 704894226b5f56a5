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
import com.rd.tbjf.tools.task.HashMapSearchTask;

/**
 * Changes the login password (extra "login" "1") or the pay password ("2"): old, new and repeat.
 */
public class UpdatePasswordAct extends KeyPatternActivity {
	private LoadingHelper dialogFactory = new LoadingHelper();
	private MyApplication myApp;
	private Toast toast;
	private String token = "";
	LoadingDialog progressDialog = null;
	EditText oldPasswordEdit, newPasswordEdit, repeatPasswordEdit;
	String oldPassword, newPassword, repeatPassword;
	/** The "login" extra: "1" login password, "2" pay password. */
	String fromType;
	private UpdatePasswordResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_password);
		myApp = (MyApplication) getApplication();
		token = getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.KEY_TOKEN, "");
		resultHandler = new UpdatePasswordResultHandler(this);
		fromType = getIntent().getStringExtra("login");
		initActionBar("2".equals(fromType) ? "修改交易密码" : "修改登录密码",
				new UpdatePasswordCloseListener(this), new UpdatePasswordBackListener(this));
		oldPasswordEdit = (EditText) findViewById(R.id.update_old_password);
		newPasswordEdit = (EditText) findViewById(R.id.update_new_password);
		repeatPasswordEdit = (EditText) findViewById(R.id.update_repeat_password);
		Button submit = (Button) findViewById(R.id.update_submit);
		submit.setOnClickListener(new UpdatePasswordSubmitListener(this));
	}

	/**
	 * 修改密码请求
	 */
	void updatePassword() {
		SignedParams params = new SignedParams(myApp, "updatePassword", Constants.KEY_TOKEN, token,
				"type", fromType, "oldPassword", oldPassword, "newPassword", newPassword);
		progressDialog = dialogFactory.showLoading(this, "正在提交..");
		progressDialog.show();
		new Thread(new HashMapSearchTask(this, myApp, resultHandler,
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
