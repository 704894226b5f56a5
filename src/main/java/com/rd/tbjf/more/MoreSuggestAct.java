/*
 * Collects feedback text and posts it. The suggestText field, not the edit box, is what gets sent.
 * SuggestSubmitListener calls submitSuggest, which starts MapPostTask on a new thread that reports
 * to SuggestHandler.
 */
package com.rd.tbjf.more;

import android.os.Bundle;
import android.widget.EditText;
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
	/**
	 * Starts empty, so submitting before any typing is refused by the length check.
	 */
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
		MoreAnnouncementAct.initActionBar(this, R.string.more_suggest_title, new SuggestBackListener(this));
		suggestEdit = (EditText) findViewById(R.id.suggest_edit);
		countText = (TextView) findViewById(R.id.suggest_count);
		suggestEdit.addTextChangedListener(new SuggestTextWatcher(this));
		findViewById(R.id.suggest_submit).setOnClickListener(new SuggestSubmitListener(this));
	}

	/**
	 * 提交意见, 空内容不提交
	 */
	void submitSuggest() {
		// Only the empty string is refused; text made only of spaces has a length above zero and
		// is sent.
		if (suggestText.length() == 0) {
			showToast("请输入您的意见");
			return;
		}
		// Built through withToken with this activity, unlike the SignedParams constructor that
		// other screens call with the application.
		SignedParams params = SignedParams.withToken(this, "suggest", "content", suggestText);
		progressDialog = new LoadingHelper().showLoading(this, "正在提交..");
		progressDialog.show();
		new Thread(new MapPostTask(this, myApp, handler, params.names, params.values)).start();
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
