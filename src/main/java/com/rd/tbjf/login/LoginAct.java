/*
 * Shows the account-and-password login screen and sends the request on a background thread.
 * LoginSubmitClickListener validates the form, stores account and password in this activity's
 * fields and calls login(). The back and close listeners receive this activity and use its app
 * field. login() builds signed parameters, shows a loading dialog and hands the names and values
 * to HashMapFilterTask.
 */
package com.rd.tbjf.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.HashMapFilterTask;

/**
 * Login by account (phone or user name) and password. The reply goes to LoginResultHandler.
 */
public class LoginAct extends Activity {

	/**
	 * Package-visible so the listeners in this package can read and clear app.isFirstStart.
	 */
	MyApplication app;
	String account, password;
	EditText accountInput, passwordInput;
	/**
	 * Replaced on every login() call, so it holds only the latest dialog.
	 */
	LoadingDialog loadingDialog;
	private LoadingHelper loadingFactory;
	private LoginResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login);
		app = (MyApplication) getApplication();
		loadingFactory = new LoadingHelper();
		resultHandler = new LoginResultHandler(this);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new LoginCloseClickListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new LoginBackClickListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText(R.string.main_tab_text_login);
		accountInput = (EditText) findViewById(R.id.login_account);
		passwordInput = (EditText) findViewById(R.id.login_password);
		findViewById(R.id.login_btn).setOnClickListener(new LoginSubmitClickListener(this));
		findViewById(R.id.login_reg).setOnClickListener(new RegClickListener(this));
		findViewById(R.id.login_retrieve).setOnClickListener(new RetrieveClickListener(this));
	}

	/** The account is already URL-encoded by LoginSubmitClickListener. */
	void login() {
		// Reads the account and password fields, so they must be set before the call; the password
		// goes in trimmed but not encoded.
		SignedParams params = new SignedParams(app, "login", "account", account, "password", password);
		loadingDialog = loadingFactory.showLoading(this, "正在登录..");
		loadingDialog.show();
		// A new thread is started for each call, keeping the main thread free while the request
		// runs.
		new Thread(new HashMapFilterTask(this, app, resultHandler, params.names, params.values)).start();
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
