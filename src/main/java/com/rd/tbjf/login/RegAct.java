/*
 * Builds the registration screen and wires each control to a listener that holds this activity. It
 * sends two signed requests: one for a phone code and one for the account. Both follow the same
 * steps: SignedParams builds parallel name and value lists, a loading dialog is shown, and a task
 * on a new thread posts its answer to the one resultHandler created in onCreate. The phone,
 * password, confirmPassword and verifyCode fields are the values sent, so they must be filled
 * before sendCode or register runs.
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
 * Registration by phone, code and password (with a repeat), once the agreement is ticked. Replies
 * go to RegActHandler.
 */
public class RegAct extends Activity {

	/**
	 * protocolChecked starts true, so the agreement counts as ticked until the user toggles it;
	 * passwordVisible starts false.
	 */
	boolean passwordVisible, protocolChecked = true;
	View eyeButton, protocolCheckbox;
	EditText phoneInput, passwordInput, confirmInput, codeInput;
	String phone, password, confirmPassword, verifyCode;
	TextView sendCodeButton;
	MyApplication app;
	LoadingDialog loadingDialog;
	private LoadingHelper loadingFactory;
	private RegActHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reg);
		app = (MyApplication) getApplication();
		loadingFactory = new LoadingHelper();
		resultHandler = new RegActHandler(this);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new RegCloseClickListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new RegBackClickListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText("注册");
		phoneInput = (EditText) findViewById(R.id.reg_phone);
		codeInput = (EditText) findViewById(R.id.reg_code);
		passwordInput = (EditText) findViewById(R.id.reg_password);
		confirmInput = (EditText) findViewById(R.id.reg_repassword);
		sendCodeButton = (TextView) findViewById(R.id.reg_send_code);
		sendCodeButton.setOnClickListener(new PhoneCodeClickListener(this));
		eyeButton = findViewById(R.id.reg_eye);
		eyeButton.setOnClickListener(new PasswordVisibilityClickListener(this));
		protocolCheckbox = findViewById(R.id.reg_protocol_check);
		protocolCheckbox.setOnClickListener(new ProtocolCheckClickListener(this));
		findViewById(R.id.reg_protocol_open).setOnClickListener(new ProtocolOpenClickListener(this));
		findViewById(R.id.reg_submit).setOnClickListener(new RegSubmitClickListener(this));
	}

	/**
	 * Reads the phone field, not phoneInput, so the typed number must be copied into it first;
	 * whatever phone holds, empty or null, is passed on as it stands.
	 */
	void sendCode() {
		SignedParams params = new SignedParams(app, "phoneCode", "phone", phone);
		loadingDialog = loadingFactory.showLoading(this, "正在获取验证码..");
		loadingDialog.show();
		new Thread(new HashMapIndexTask(this, app, resultHandler, params.names, params.values)).start();
	}

	void register() {
		SignedParams params = new SignedParams(app, "register", "phone", phone, "password", password,
				"confirmPassword", confirmPassword, "phoneCode", verifyCode);
		// loadingDialog is replaced on each call, so only the latest dialog stays reachable
		// through this field.
		loadingDialog = loadingFactory.showLoading(this, "正在注册..");
		loadingDialog.show();
		new Thread(new HashMapScanTask(this, app, resultHandler, params.names, params.values)).start();
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
