package com.rd.tbjf.more;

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
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.MapPostTask;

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
		SignedParams params = SignedParams.withToken(this, "suggest", "content", suggestText);
		progressDialog = new LoadingHelper().showLoading(this, "正在提交..");
		progressDialog.show();
		new Thread(new MapPostTask(this, myApp, handler, params.names, params.values)).start();
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
