/*
 * Resets the login password for the phone number passed in the starting Intent. A cardExist extra
 * decides whether the real-name and card-number rows are shown. onCreate wires the views, and
 * listener classes call back into sendPhoneCode, verifyPhoneCode and resetLoginPassword. Each
 * request rebuilds the shared parameter lists, appends a signature over the same pairs, shows a
 * loading dialog and runs a network task on a new thread, and every task reports to the one
 * RetrievePhoneGaiResultHandler. realName, cardNumber, phoneCode and userId are read when a
 * request is built, so callers must fill them first.
 */
package com.rd.tbjf.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.Constants;
import com.rd.tbjf.tools.task.HashMapIndexTask;
import com.rd.tbjf.tools.task.HashMapLoadTask;
import com.rd.tbjf.tools.task.HashMapSyncTask;

import java.util.ArrayList;

public class RetrievePhoneGaiAct extends Activity {
	Button verifyButton;
	EditText verifyCodeInput;
	Button successButton;
	EditText realNameInput;
	EditText realNumberInput;
	/**
	 * Intent extra; only the exact value "1" shows the real-name and card rows and watches the
	 * real-name input. initViews calls equals on it, so the extra is required.
	 */
	String cardExist;
    EditText passwordInput;
    EditText confirmInput;
	TextView titleText;
	LinearLayout verifyLayout;
	LinearLayout phoneLayout;
	private LinearLayout realLayout;
	private LinearLayout numberLayout;
	private Toast toast;
	private LoadingHelper loadingFactory;
	private RetrievePhoneGaiResultHandler resultHandler;
	MyApplication app;
	/**
	 * Names and values are parallel lists, so index i of one pairs with index i of the other;
	 * resetParams rebuilds them for every request.
	 */
	private ArrayList<String> paramNames = null;
	private ArrayList<String> paramValues = null;
	/**
	 * Reassigned by each request method before its task starts, so it always refers to the newest
	 * dialog.
	 */
	LoadingDialog loadingDialog = null;
	private String phone = "";
	private TextView mobileText;
	String realName = "";
	String cardNumber = "";
	String phoneCode = "";
	/**
	 * Read by resetLoginPassword; no method in this class assigns it, so it stays "" unless other
	 * code sets it.
	 */
	String userId = "";
	Button retrieveButton;
	/**
	 * One signer is shared by all requests; each request passes it the key=value strings that
	 * mirror its parameter lists.
	 */
	SignBuilder signer = new SignBuilder();
	/**
	 * A single watcher instance is attached to every input in bindInputWatchers.
	 */
	private TextWatcher inputWatcher = new RetrievePhoneGaiInputWatcher(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_retrieve_phone_gai);
		loadingFactory = new LoadingHelper();
		// Cast to MyApplication for appId, signAlgorithm and the other shared state used when
		// signing requests.
		app = (MyApplication) getApplication();
		// Created before any request can start, because every task thread is handed this handler.
		resultHandler = new RetrievePhoneGaiResultHandler(this);
		Intent intent = getIntent();
		// Both extras are read before initViews, which depends on them.
		cardExist = intent.getStringExtra("cardExist");
		phone = intent.getStringExtra("phone");
		// initActionBar must run first, because it assigns titleText and initViews then sets its
		// text.
		initActionBar();
		initViews();
	}


	private void initActionBar() {

		TextView backIcon = (TextView) findViewById(R.id.actionbar_side_left_iconfont);
		backIcon.setVisibility(View.VISIBLE);
		// The back icon is a glyph drawn with an icon font from assets, so it needs this typeface
		// and a text size rather than an image.
		Typeface type = Typeface.createFromAsset(this.getAssets(),
				"iconfont.ttf");
		backIcon.setTypeface(type);
		backIcon.setTextSize(25);
		backIcon.setOnClickListener(new RetrievePhoneGaiCloseListener(this));
		TextView txtleft = (TextView) findViewById(R.id.actionbar_side_left);
		// The left text, right layout and right text are set up but hidden, so only the icon and
		// the title show on the bar.
		txtleft.setVisibility(View.GONE);
		txtleft.setText(R.string.main_tab_text_result);
		txtleft.setOnClickListener(new RetrievePhoneGaiBackListener(this));
		titleText = (TextView) findViewById(R.id.actionbar_side_name);
		titleText.setVisibility(View.VISIBLE);

		LinearLayout layright = (LinearLayout) findViewById(R.id.actionbar_side_right_linear);
		layright.setVisibility(View.GONE);
		TextView txtright = (TextView) findViewById(R.id.actionbar_side_right_text);
		txtright.setVisibility(View.GONE);
		txtright.setText(R.string.main_tab_text_login);
	}




	public void initViews()
	{

		verifyLayout = (LinearLayout) findViewById(R.id.retrieve_phone_linear_verify);
		// Both layouts start hidden; the verify layout is made visible again further down, and the
		// phone layout stays hidden.
		verifyLayout.setVisibility(View.GONE);
		phoneLayout = (LinearLayout) findViewById(R.id.retrieve_phone_linear);
		phoneLayout.setVisibility(View.GONE);
		realLayout =(LinearLayout) findViewById(R.id.retrieve_real_linear);
		numberLayout = (LinearLayout) findViewById(R.id.retrieve_number_linear);
		if(cardExist.equals("1")){
			realLayout.setVisibility(View.VISIBLE);
			numberLayout.setVisibility(View.VISIBLE);
		}else{
			realLayout.setVisibility(View.GONE);
			numberLayout.setVisibility(View.GONE);
		}
		realNameInput= (EditText) findViewById(R.id.retrieve_real_username);
		realNumberInput= (EditText) findViewById(R.id.retrieve_real_number);
		verifyLayout.setVisibility(View.VISIBLE);
		titleText.setText("找回登录密码");
		mobileText = (TextView) findViewById(R.id.retrieve_phone_mobile);
		// Concatenating with "" shows the text "null" instead of throwing when the phone extra is
		// missing.
		mobileText.setText(phone+"");
		verifyCodeInput = (EditText) findViewById(R.id.retrieve_phone_verify);
		verifyButton = (Button) findViewById(R.id.retrieve_phone_verify_btn);

		verifyButton.setOnClickListener(new RetrievePhoneGaiSubmitListener(this));

		// The card number field has only this length watcher; bindInputWatchers does not attach
		// the shared watcher to it.
		realNumberInput.addTextChangedListener(new RetrievePhoneGaiLengthWatcher(this));
		successButton = (Button) findViewById(R.id.retrieve_phone_secces_btn);
		// The button starts with the default, not the selected, background.
		successButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.register_btn_default));
		successButton.setOnClickListener(new RetrievePhoneGaiNextListener(this));
		bindInputWatchers();

	}


	private void bindInputWatchers()
	{
		//绑定监听事件
		if(cardExist.equals("1")){
			// With a card, edits to both the code and the real-name fields trigger the shared
			// watcher; otherwise only the code field does.
			verifyCodeInput.addTextChangedListener(inputWatcher);
			realNameInput.addTextChangedListener(inputWatcher);
		}else{
			verifyCodeInput.addTextChangedListener(inputWatcher);
		}

	}

	/**
	 * Asks for an SMS code for the phone number. The parameter lists and signedPairs must hold the same
	 * key=value pairs, because the signature is computed over signedPairs only.
	 */
	final void sendPhoneCode()
	{
		// New lists each time, so parameters from an earlier request never end up in this one.
		resetParams();
		paramNames.add(Constants.PHONE_KEY);
		paramValues.add(phone);
		paramNames.add(Constants.APP_ID_KEY);
		paramValues.add(app.appId);
		paramNames.add(Constants.METHOD_KEY);

		paramValues.add("resetPwdPhoneCode");

		paramNames.add(Constants.SIGN_ALG_KEY);
		paramValues.add(app.signAlgorithm);
		final String[] signedPairs = { Constants.PHONE_KEY + "=" + phone,
				Constants.APP_ID_KEY + "=" + app.appId,
				Constants.METHOD_KEY + "=resetPwdPhoneCode",
				Constants.SIGN_ALG_KEY + "=" + app.signAlgorithm };

		// The signature is appended after signedPairs is built, so it is never part of what it signs.
		paramNames.add(Constants.SIGNATURE_KEY);
		paramValues.add(signer.sign(signedPairs));

		// 打开读取对话框
		loadingDialog = loadingFactory.showLoading(this, "正在获取验证码..");
		// Shown before the thread starts, so the dialog stays up for the whole request.
		loadingDialog.show();

		// The send-code request runs on HashMapIndexTask, and its result comes back through
		// resultHandler.
		Thread hashMapIndexTask = new Thread(new HashMapIndexTask(this,
				app, resultHandler, paramNames, paramValues));
		hashMapIndexTask.start();
	}


	final void verifyPhoneCode()
	{
		// Sends phone, realname, card and phoneCode as the fields hold them at call time. When
		// cardExist is not "1", realname and card are whatever the caller left, "" by default.
		resetParams();
		paramNames.add("phone");
		paramValues.add(phone);
		paramNames.add("realname");
		paramValues.add(realName);
		paramNames.add("card");
		paramValues.add(cardNumber);
		paramNames.add("phoneCode");
		paramValues.add(phoneCode);
		paramNames.add(Constants.APP_ID_KEY);
		paramValues.add(app.appId);

		paramNames.add(Constants.METHOD_KEY);
		paramValues.add("checkResetLoginPwd");

		paramNames.add(Constants.SIGN_ALG_KEY);
		paramValues.add(app.signAlgorithm);
		// Mirrors the seven non-signature parameters one to one; a value added to the lists but
		// not here would be sent without being covered by the signature.
		final String[] signedPairs = { "phone="+phone,"realname="+realName,"card="+cardNumber,"phoneCode="+phoneCode, Constants.APP_ID_KEY + "=" + app.appId,
				Constants.METHOD_KEY + "=checkResetLoginPwd",
				Constants.SIGN_ALG_KEY + "=" + app.signAlgorithm };

		System.out.println(  "验证码:=***===");
		paramNames.add(Constants.SIGNATURE_KEY);
		paramValues.add(signer.sign(signedPairs));
		// 打开读取对话
		loadingDialog = loadingFactory.showLoading(this, "正在验证...");
		loadingDialog.show();

		// Verification uses HashMapSyncTask, unlike the other two requests, but it reports to the
		// same handler.
		HashMapSyncTask syncTask = new HashMapSyncTask(this, app, resultHandler,paramNames, paramValues);
		Thread thr = new Thread(syncTask);
		thr.start();

	}


	/**
	 * Sends the new password and its confirmation exactly as given, without comparing them here,
	 * together with the userId field.
	 */
	final void resetLoginPassword(String pwd,String cpwd)
	{
		resetParams();
		paramNames.add("password");
		paramValues.add(pwd);
		paramNames.add("confirmPassword");
		paramValues.add(cpwd);
		paramNames.add("userId");
		paramValues.add(userId);
		paramNames.add(Constants.APP_ID_KEY);
		paramValues.add(app.appId);

		paramNames.add(Constants.METHOD_KEY);
		paramValues.add("resetLoginPassword");

		paramNames.add(Constants.SIGN_ALG_KEY);
		paramValues.add(app.signAlgorithm);
		// Same six pairs, with the same values, as the lists above; the signature entry is added
		// only after this array is built.
		final String[] signedPairs = { "password="+pwd,"confirmPassword="+cpwd,"userId="+userId, Constants.APP_ID_KEY + "=" + app.appId,
				Constants.METHOD_KEY + "=resetLoginPassword",
				Constants.SIGN_ALG_KEY + "=" + app.signAlgorithm };


		paramNames.add(Constants.SIGNATURE_KEY);
		paramValues.add(signer.sign(signedPairs));

		// 打开读取对话框
		loadingDialog = loadingFactory.showLoading(this, "正在提交..");
		loadingDialog.show();

		// The reset request runs on HashMapLoadTask and reports through resultHandler.
		Thread hashMapLoadTask = new Thread(new HashMapLoadTask(this,
				app, resultHandler, paramNames, paramValues));
		hashMapLoadTask.start();


	}

	/**
	 * New lists replace the old ones instead of clearing them, so lists already handed to a
	 * running task thread are left as they were.
	 */
	private void resetParams()
	{
		paramNames = null;
		paramValues = null;

		paramNames = new ArrayList<String>();
		paramValues = new ArrayList<String>();
		System.gc();
	}



	/**
	 * Reuses one Toast. The first call inflates the custom layout, sets its text and shows it.
	 * Later calls only change the text and show it again, so repeated messages go through a single
	 * toast object.
	 */
	final void showToast(String message)
	{
		if (toast == null)
		{
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.toast, null);
			TextView toastTxt = (TextView) view.findViewById(R.id.toast_txt);

			toastTxt.setText(message);
			toast.setView(view);
			toast.show();
		}
		else
		{
			// The text view is found again through the toast's own view, because no reference to
			// it is kept.
			TextView toastTxt = (TextView) toast.getView().findViewById(
					R.id.toast_txt);
			toastTxt.setText(message);
			toast.show();
		}
	}
}
