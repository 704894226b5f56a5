/*
 * Runs the password reset for an account found by RetrieveAct, taking its type, user id, record
 * id, phone and question from intent extras. The type picks which step-one form is shown: the
 * phone-code form by default, or the question form for "2". Each action builds signed parameters,
 * shows a loading dialog and starts a different task on a new thread, and all of them report to
 * resultHandler. submitPhone asks for a code, submitRequest checks the code or answer, and
 * resetPassword sets the new password. setStep swaps the step layouts, and countdownTimer is
 * cancelled in onDestroy.
 */
package com.rd.tbjf.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.HashMapIndexTask;
import com.rd.tbjf.tools.task.HashMapLoadTask;
import com.rd.tbjf.tools.task.HashMapSyncTask;

/**
 * Resets the login password of the account RetrieveAct found: type "1" checks a code sent to its
 * phone, type "2" the answer to its security question; then the new password is set. Replies go
 * to RetrievePhoneResultHandler.
 */
public class RetrievePhoneAct extends Activity {

	/**
	 * phone, code and answer start empty, not null; mode, userId and recordId come only from the
	 * intent, so each stays null when its extra is absent.
	 */
	String phone = "", code = "", answer = "", mode, userId;
	EditText phoneInput, codeInput, answerInput, passwordInput, repasswordInput;
	TextView countdownButton, titleText;
	MyApplication app;
	LoadingDialog loadingDialog;
	CountDownTimer countdownTimer;
	private String recordId;
	private LoadingHelper loadingFactory;
	private RetrievePhoneResultHandler resultHandler;
	private View stepOne, stepTwo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_retrieve_phone);
		app = (MyApplication) getApplication();
		loadingFactory = new LoadingHelper();
		resultHandler = new RetrievePhoneResultHandler(this);
		Intent intent = getIntent();
		mode = intent.getStringExtra(Constants.TYPE);
		userId = intent.getStringExtra(Constants.USER_ID);
		recordId = intent.getStringExtra(Constants.ID);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new RetrievePhoneCloseListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new RetrievePhoneBackListener(this));
		titleText = (TextView) findViewById(R.id.actionbar_side_name);
		stepOne = findViewById(R.id.retrieve_phone_step1);
		stepTwo = findViewById(R.id.retrieve_phone_step2);
		phoneInput = (EditText) findViewById(R.id.retrieve_phone_account);
		// The hint shows the account's phone masked, for example 13912345678 as 139****5678, so
		// the full number is not displayed.
		phoneInput.setHint(RetrieveAct.maskPhone(intent.getStringExtra(Constants.PHONE)));
		countdownButton = (TextView) findViewById(R.id.retrieve_phone_send);
		countdownButton.setOnClickListener(new RetrievePhoneAccountListener(this));
		codeInput = (EditText) findViewById(R.id.retrieve_phone_code);
		findViewById(R.id.retrieve_phone_verify_submit).setOnClickListener(new RetrievePhoneVerifyListener(this));
		((TextView) findViewById(R.id.retrieve_phone_question)).setText(intent.getStringExtra(Constants.QUESTION));
		answerInput = (EditText) findViewById(R.id.retrieve_phone_answer);
		findViewById(R.id.retrieve_phone_answer_submit).setOnClickListener(new RetrievePhoneAnswerSubmitListener(this));
		// Any type other than "2", including null, keeps the default phone-code form and title.
		if ("2".equals(mode)) {
			titleText.setText("密保问题找回");
			findViewById(R.id.retrieve_phone_code_linear).setVisibility(View.GONE);
			findViewById(R.id.retrieve_phone_question_linear).setVisibility(View.VISIBLE);
		} else {
			titleText.setText("手机找回密码");
		}
	}

	/** Sends a code to the phone typed, which must be the account's. */
	void submitPhone() {
		// Sends the phone field, not phoneInput's text, so the field must be set before this runs.
		SignedParams params = new SignedParams(app, "resetPwdPhoneCode", Constants.PHONE_KEY, phone);
		loadingDialog = loadingFactory.showLoading(this, "正在获取验证码..");
		loadingDialog.show();
		new Thread(new HashMapIndexTask(this, app, resultHandler, params.names, params.values)).start();
	}

	/** Checks the phone code (type "1") or the answer (type "2"). */
	void submitRequest(String mode) {
		// Type "2" sends the record id and the answer, and any other type sends the phone and
		// code; both carry userId and the type itself.
		SignedParams params = "2".equals(mode)
				? new SignedParams(app, "checkRetrievePwd", "userId", userId, "type", mode, "id", recordId, "answer", answer)
				: new SignedParams(app, "checkRetrievePwd", "userId", userId, "type", mode, "phone", phone, "phoneCode", code);
		loadingDialog = loadingFactory.showLoading(this, "正在验证...");
		loadingDialog.show();
		new Thread(new HashMapSyncTask(this, app, resultHandler, params.names, params.values)).start();
	}

	void resetPassword(String password, String repassword) {
		// This method neither compares nor checks the two values; they are sent as given.
		SignedParams params = new SignedParams(app, "resetLoginPassword", "password", password,
				"confirmPassword", repassword, "userId", userId);
		loadingDialog = loadingFactory.showLoading(this, "正在提交..");
		loadingDialog.show();
		new Thread(new HashMapLoadTask(this, app, resultHandler, params.names, params.values)).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// countdownTimer may never have been started, hence the null check; cancelling it stops
		// its callbacks from running after the activity is destroyed.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

	void setStep(int step) {
		stepOne.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
		stepTwo.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
