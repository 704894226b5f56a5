/*
 * Drives the first part of password retrieval: submitQuery sends the queryText field as the
 * account in a signed request on a new thread, and resultHandler receives the answer. setStep
 * switches which of the two step layouts is visible. The static masking helpers are also used by
 * the phone and e-mail screens to shorten the contact details they show.
 */
package com.rd.tbjf.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.HashMapSearchTask;

/**
 * Forgotten password: step 1 looks up the account, step 2 offers the ways it can be retrieved
 * (phone code, security question, e-mail). Replies go to RetrieveResultHandler.
 */
public class RetrieveAct extends Activity {

	/**
	 * These start as empty strings rather than null, so reading them before any lookup yields
	 * empty text.
	 */
	String email = "", phone = "", question = "", recordId = "", userId = "";
	String queryText;
	TextView queryView, phoneView, emailView, questionView;
	int queryMode;
	LoadingDialog progressDialog;
	private MyApplication app;
	private LoadingHelper loadingFactory;
	private RetrieveResultHandler resultHandler;
	private View stepOne, stepTwo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_retrieve);
		app = (MyApplication) getApplication();
		loadingFactory = new LoadingHelper();
		resultHandler = new RetrieveResultHandler(this);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new RetrieveCloseListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new RetrieveBackListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText("找回密码");
		stepOne = findViewById(R.id.retrieve_step1);
		stepTwo = findViewById(R.id.retrieve_step2);
		queryView = (TextView) findViewById(R.id.retrieve_account);
		findViewById(R.id.retrieve_query_btn).setOnClickListener(new RetrieveQueryListener(this));
		phoneView = (TextView) findViewById(R.id.retrieve_phone_text);
		emailView = (TextView) findViewById(R.id.retrieve_email_text);
		questionView = (TextView) findViewById(R.id.retrieve_question_text);
		findViewById(R.id.retrieve_by_phone).setOnClickListener(new RetrievePhoneOptionListener(this));
		findViewById(R.id.retrieve_by_question).setOnClickListener(new RetrieveQuestionOptionListener(this));
		findViewById(R.id.retrieve_by_email).setOnClickListener(new RetrieveEmailOptionListener(this));
	}

	/** 13800000001 shows as 138****0001. */
	static String maskPhone(String phone) {
		// Values shorter than 11 characters come back unchanged; longer ones keep the first three
		// and last four characters, so a 12-character value shows its middle five as four stars.
		if (phone.length() < 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
	}

	/** wangwu@example.com shows as w***@example.com. */
	static String maskEmail(String email) {
		int at = email.indexOf('@');
		// at < 1 covers both no '@' (indexOf gives -1) and an '@' as the first character (0);
		// either way the address is returned unmasked. Otherwise only the first character and the
		// part from '@' on remain.
		if (at < 1) {
			return email;
		}
		return email.charAt(0) + "***" + email.substring(at);
	}

	void submitQuery() {
		SignedParams params = new SignedParams(app, "retrieveAccount", "account", queryText);
		progressDialog = loadingFactory.showLoading(this, "正在查询..");
		progressDialog.show();
		new Thread(new HashMapSearchTask(this, app, resultHandler, params.names, params.values)).start();
	}

	/**
	 * Any value other than 1 or 2 hides both layouts.
	 */
	void setStep(int step) {
		stepOne.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
		stepTwo.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
