/*
 * Binds a phone in two requests that both answer to PhoneHandler. sendVerifyCode sends
 * "bindPhoneCode" with the phone through HashMapIndexTask. submitPhoneInfo then sends "bindPhone"
 * with the phone, the received code and the login password through HashMapFilterTask. phone, code
 * and password are read from the fields as they stand at call time.
 */
package com.app.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.tools.task.HashMapFilterTask;
import com.rd.tbjf.tools.task.HashMapIndexTask;

/**
 * Binds a phone: a code sent to it, and the login password.
 */
public class PhoneAct extends SafeScreenAct {
	LoadingDialog progressDialog = null;
	EditText phoneEdit, codeEdit, passwordEdit;
	String phone, code, password;
	Button sendCodeButton;
	private PhoneHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone);
		resultHandler = new PhoneHandler(this);
		BankScreens.titleBar(this, "手机认证", new PhoneCloseListener(this), new PhoneBackListener(this));
		phoneEdit = (EditText) findViewById(R.id.phone_number);
		codeEdit = (EditText) findViewById(R.id.phone_code);
		passwordEdit = (EditText) findViewById(R.id.phone_password);
		sendCodeButton = (Button) findViewById(R.id.phone_send_code);
		sendCodeButton.setOnClickListener(new PhoneSendCodeListener(this));
		findViewById(R.id.phone_submit).setOnClickListener(new PhoneSubmitListener(this));
	}

	/**
	 * 获取验证码
	 */
	void sendVerifyCode() {
		SignedParams params = new SignedParams(myApp, "bindPhoneCode", Constants.KEY_TOKEN, token,
				Constants.PHONE_KEY, phone);
		// Each request builds a new loading dialog into progressDialog, replacing the previous
		// one.
		progressDialog = dialogFactory.showLoading(this, "正在发送验证码..");
		progressDialog.show();
		new Thread(new HashMapIndexTask(this, myApp, resultHandler,
				params.names, params.values)).start();
	}

	/**
	 * 绑定手机请求
	 */
	void submitPhoneInfo() {
		// Uses the same token and phone key as the code request; "phoneCode" and "password" are
		// sent as they stand.
		SignedParams params = new SignedParams(myApp, "bindPhone", Constants.KEY_TOKEN, token,
				Constants.PHONE_KEY, phone, "phoneCode", code, "password", password);
		progressDialog = dialogFactory.showLoading(this, "正在提交..");
		progressDialog.show();
		new Thread(new HashMapFilterTask(this, myApp, resultHandler,
				params.names, params.values)).start();
	}
}
