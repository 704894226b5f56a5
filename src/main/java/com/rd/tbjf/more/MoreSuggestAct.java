package com.rd.tbjf.more;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.rd.tbjf.tools.task.MapPostTask;

import java.util.ArrayList;

/**
 * 意见反馈: 最多150字, 提交给服务器
 */
public class MoreSuggestAct extends KeyPatternActivity {
	String suggestText = "";
	EditText suggestEdit;
	TextView countText;
	LoadingDialog progressDialog;
	private SuggestHandler handler;
	private MyApplication myApp;
	private SignBuilder signer = new SignBuilder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_suggest);
		myApp = (MyApplication) getApplication();
		handler = new SuggestHandler(this);
		initActionBar();
		suggestEdit = (EditText) findViewById(R.id.suggest_edit);
		countText = (TextView) findViewById(R.id.suggest_count);
		suggestEdit.addTextChangedListener(new SuggestTextWatcher(this));
		findViewById(R.id.suggest_submit).setOnClickListener(new SuggestSubmitListener(this));
	}

	private void initActionBar() {
		TextView back = (TextView) findViewById(R.id.actionbar_side_left_iconfont);
		back.setVisibility(View.VISIBLE);
		back.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
		back.setTextSize(25);
		back.setOnClickListener(new SuggestBackListener(this));
		findViewById(R.id.actionbar_side_left).setVisibility(View.GONE);
		TextView title = (TextView) findViewById(R.id.actionbar_side_name);
		title.setVisibility(View.VISIBLE);
		title.setText(R.string.more_suggest_title);
		((LinearLayout) findViewById(R.id.actionbar_side_right_linear)).setVisibility(View.GONE);
		findViewById(R.id.actionbar_side_right_text).setVisibility(View.GONE);
	}

	/**
	 * 提交意见, 空内容不提交
	 */
	void submitSuggest() {
		if (suggestText.length() == 0) {
			showToast("请输入您的意见");
			return;
		}
		String token = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_TOKEN, "");
		ArrayList<String> paramNames = new ArrayList<String>();
		ArrayList<String> paramValues = new ArrayList<String>();
		paramNames.add(Constants.KEY_TOKEN);
		paramValues.add(token);
		paramNames.add("content");
		paramValues.add(suggestText);
		paramNames.add(Constants.APP_ID);
		paramValues.add(MyApplication.appId);
		paramNames.add(Constants.SERVICE);
		paramValues.add("suggest");
		paramNames.add(Constants.SIGN_TYPE_KEY);
		paramValues.add(myApp.signAlgorithm);
		String[] signValue = { Constants.KEY_TOKEN + "=" + token, "content=" + suggestText,
				Constants.APP_ID + "=" + MyApplication.appId, Constants.SERVICE + "=suggest",
				Constants.SIGN_TYPE_KEY + "=" + myApp.signAlgorithm };
		paramNames.add(Constants.SIGN);
		paramValues.add(signer.sign(signValue));
		progressDialog = new LoadingHelper().showLoading(this, "正在提交..");
		progressDialog.show();
		new Thread(new MapPostTask(this, myApp, handler, paramNames, paramValues)).start();
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
