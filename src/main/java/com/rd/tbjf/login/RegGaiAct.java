/*
 * Builds the phone-first registration screen. The phone from the intent is put into the input, the
 * underlines follow focus, and listeners holding this activity drive sending a code and
 * registering. sendCode reads the phone input itself, while register sends the phone, smsCode and
 * password fields as they stand, so those must be filled beforehand. Each request shows a loading
 * dialog and runs a task on a new thread that posts back to resultHandler.
 */
package com.rd.tbjf.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.HashMapIndexTask;
import com.rd.tbjf.tools.task.HashMapScanTask;

/**
 * Registration of the phone-first login: the phone comes in the "mobile" extra. Replies go to
 * RegGaiHandler.
 */
public class RegGaiAct extends Activity {

	/**
	 * isAgreed starts true, so the agreement counts as accepted until agreeIcon is toggled.
	 */
	boolean isAgreed = true;
	View agreeIcon, submitButton, phoneUnderline, codeUnderline;
	/**
	 * phone and smsCode start empty rather than null, so a request built before any input sends
	 * empty strings; password has no such default.
	 */
	String phone = "", smsCode = "", password;
	EditText phoneInput, codeInput, passwordInput;
	TextView sendCodeButton;
	MyApplication app;
	LoadingDialog loadingDialog;
	private LoadingHelper loadingFactory;
	private RegGaiHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reg_gai);
		app = (MyApplication) getApplication();
		loadingFactory = new LoadingHelper();
		resultHandler = new RegGaiHandler(this);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new RegGaiCloseListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new RegGaiExitListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText("注册");
		phoneInput = (EditText) findViewById(R.id.reg_gai_phone);
		codeInput = (EditText) findViewById(R.id.reg_gai_code);
		passwordInput = (EditText) findViewById(R.id.reg_gai_password);
		phoneUnderline = findViewById(R.id.reg_gai_phone_line);
		codeUnderline = findViewById(R.id.reg_gai_code_line);
		submitButton = findViewById(R.id.reg_gai_submit);
		submitButton.setOnClickListener(new RegGaiSubmitClick(this));
		// The watchers are added before the setText below, so filling in the intent's phone
		// triggers RegGaiInputWatcher just as typing would.
		phoneInput.addTextChangedListener(new RegGaiInputWatcher(this));
		phoneInput.setOnFocusChangeListener(new RegGaiPhoneFocusListener(this));
		codeInput.addTextChangedListener(new RegGaiFieldWatcher(this));
		codeInput.setOnFocusChangeListener(new RegGaiCodeFocusListener(this));
		phoneInput.setText(getIntent().getStringExtra("mobile"));
		// Set after setText, so whatever the watcher did for the prefilled phone is overridden and
		// submit starts unclickable.
		submitButton.setClickable(false);
		sendCodeButton = (TextView) findViewById(R.id.reg_gai_send_code);
		sendCodeButton.setOnClickListener(new RegGaiSendCodeClick(this));
		agreeIcon = findViewById(R.id.reg_gai_agree);
		agreeIcon.setOnClickListener(new RegGaiAgreeToggle(this));
		findViewById(R.id.reg_gai_agreement).setOnClickListener(new RegGaiAgreementOpener(this));
	}

	void sendCode() {
		// Trimmed so spaces around the number are not sent; the trimmed value also stays in phone
		// for register.
		phone = phoneInput.getText().toString().trim();
		SignedParams params = new SignedParams(app, "phoneCode", "phone", phone);
		loadingDialog = loadingFactory.showLoading(this, "正在获取验证码..");
		loadingDialog.show();
		new Thread(new HashMapIndexTask(this, app, resultHandler, params.names, params.values)).start();
	}

	void register() {
		SignedParams params = new SignedParams(app, "register", "phone", phone, "password", password, "phoneCode", smsCode);
		loadingDialog = loadingFactory.showLoading(this, "正在注册..");
		loadingDialog.show();
		new Thread(new HashMapScanTask(this, app, resultHandler, params.names, params.values)).start();
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
