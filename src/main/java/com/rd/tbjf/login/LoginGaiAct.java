/*
 * Holds the state of a two-step login. The phone step calls sendPhone() and the password step
 * calls submitPassword(); each shows a loading dialog and runs its request on a new thread.
 * onCreate() wires listeners that share this activity's package fields, and both requests report
 * to the one resultHandler. The next and submit buttons start unclickable, so neither request can
 * be sent from them until other code makes them clickable.
 */
package com.rd.tbjf.login;

import android.app.Activity;
import android.content.Context;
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
import com.rd.tbjf.tools.task.HashMapFilterTask;
import com.rd.tbjf.tools.task.HashMapLookupTask;

/**
 * Phone-first login: the phone panel asks the server whether the phone is registered, then the
 * password panel logs in (or registration opens for a new phone). Replies go to GaiResultHandler.
 */
public class LoginGaiAct extends Activity {

	EditText phoneInput, passwordInput;
	TextView phoneDisplay, titleText;
	View clearAccountButton, nextButton, clearPasswordButton, submitButton;
	View phoneFrame, passwordFrame, registerPanel, loginPanel;
	boolean loginMode;
	/**
	 * phone starts as "", not null, so sendPhone() always has a string to send. cardExist starts
	 * as "0", while password starts null and must be set before submitPassword().
	 */
	String phone = "", cardExist = "0", password;
	/**
	 * The same object as this, kept in a field that other classes in the package can read.
	 */
	Context context;
	MyApplication sessionState;
	LoadingDialog loadingDialog;
	private LoadingHelper loadingFactory;
	private GaiResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login_gai);
		context = this;
		sessionState = (MyApplication) getApplication();
		loadingFactory = new LoadingHelper();
		resultHandler = new GaiResultHandler(this);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new GaiBackClickListener(this));
		// Only the icon acts as back here; the text form of the back control is hidden.
		findViewById(R.id.actionbar_side_left).setVisibility(View.GONE);
		TextView cancel = (TextView) findViewById(R.id.actionbar_side_right_text);
		// The right-side action bar text becomes a cancel button with its own listener.
		cancel.setText("取消");
		cancel.setOnClickListener(new GaiCancelClickListener(this));
		titleText = (TextView) findViewById(R.id.actionbar_side_name);
		titleText.setText("登录/注册");

		registerPanel = findViewById(R.id.login_gai_register_panel);
		loginPanel = findViewById(R.id.login_gai_login_panel);
		phoneFrame = findViewById(R.id.login_gai_phone_frame);
		phoneInput = (EditText) findViewById(R.id.login_gai_phone);
		phoneDisplay = (TextView) findViewById(R.id.login_gai_phone_show);
		clearAccountButton = findViewById(R.id.login_gai_phone_clear);
		nextButton = findViewById(R.id.login_gai_next);
		passwordFrame = findViewById(R.id.login_gai_password_frame);
		passwordInput = (EditText) findViewById(R.id.login_gai_password);
		clearPasswordButton = findViewById(R.id.login_gai_password_clear);
		submitButton = findViewById(R.id.login_gai_submit);

		// Each input gets a text watcher and a focus listener, and the clear buttons and retrieve
		// link get click listeners, all bound to this activity.
		phoneInput.addTextChangedListener(new AccountTextWatcher(this));
		phoneInput.setOnFocusChangeListener(new FirstFieldFocusListener(this));
		passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
		passwordInput.setOnFocusChangeListener(new SecondFieldFocusListener(this));
		clearAccountButton.setOnClickListener(new ClearAccountClickListener(this));
		clearPasswordButton.setOnClickListener(new ClearPasswordClickListener(this));
		nextButton.setOnClickListener(new PhoneSubmitClickListener(this));
		// setClickable(false) must come after setOnClickListener, because setOnClickListener makes
		// a view clickable again.
		nextButton.setClickable(false);
		submitButton.setOnClickListener(new NextStepClickListener(this));
		submitButton.setClickable(false);
		findViewById(R.id.login_gai_retrieve).setOnClickListener(new RetrievePhoneClickListener(this));
	}

	/** Asks whether the phone is registered (and has passed the real-name check). */
	void sendPhone() {
		// Sends the phone field as it stands; it is "" if nothing has set it yet.
		SignedParams params = new SignedParams(sessionState, "checkPhone", "phone", phone);
		loadingDialog = loadingFactory.showLoading(this, "正在验证..");
		loadingDialog.show();
		new Thread(new HashMapLookupTask(this, sessionState, resultHandler, params.names, params.values)).start();
	}

	/** Logs the phone in with the password typed into passwordInput. */
	void submitPassword() {
		// Reads the password field, not the password view, so the typed text must be copied into
		// password first. The phone is sent as the account without the URL encoding LoginAct
		// applies.
		SignedParams params = new SignedParams(sessionState, "login", "account", phone, "password", password);
		loadingDialog = loadingFactory.showLoading(this, "正在登录..");
		loadingDialog.show();
		// Unlike sendPhone(), which uses HashMapLookupTask, the login goes through
		// HashMapFilterTask, the same task LoginAct uses.
		new Thread(new HashMapFilterTask(this, sessionState, resultHandler, params.names, params.values)).start();
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
