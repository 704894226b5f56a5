package com.app.my;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.data.LoadingHelper;

/**
 * A screen of the safety centre: the app, the token stored at login, the side title bar and one
 * reused custom toast.
 */
abstract class SafeScreenAct extends KeyPatternActivity {
	LoadingHelper dialogFactory = new LoadingHelper();
	MyApplication myApp;
	String token = "";
	private Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (MyApplication) getApplication();
		token = getSharedPreferences(Constants.PREFS_NAME, 0).getString(Constants.KEY_TOKEN, "");
	}

	/**
	 * 初始化标题栏
	 */
	void initActionBar(String title, View.OnClickListener close, View.OnClickListener back) {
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
