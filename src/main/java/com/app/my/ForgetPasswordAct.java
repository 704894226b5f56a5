/*
 * onCreate only wires the fields, the focus listeners, the shared text watcher and the two
 * buttons. The real work is done by sendVerifyCode and resetPassword. Each of them shows a loading
 * dialog and runs a signed request on a new thread. Both requests report to the one
 * ForgetPasswordResultHandler. myApp, token and dialogFactory are inherited from SafeScreenAct.
 */
package com.app.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.tools.task.HashMapIndexTask;
import com.rd.tbjf.tools.task.HashMapScanTask;

/**
 * Sets a new pay password by a code sent to the user's phone.
 */
public class ForgetPasswordAct extends SafeScreenAct {
	/**
	 * Overwritten by each request, so it holds the dialog of the latest one.
	 */
	LoadingDialog progressDialog = null;
	View firstFieldLayout, secondFieldLayout, thirdFieldLayout;
	Button codeButton;
	EditText phoneEdit, verifyCodeEdit, passwordEdit, confirmPasswordEdit;
	/** Copied from the fields by ForgetPasswordTextWatcher. */
	String phone = "", verifyCode = "", password = "", confirmPassword = "";
	View submitButton;
	private ForgetPasswordResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password);
		resultHandler = new ForgetPasswordResultHandler(this);
		BankScreens.titleBar(this, "找回交易密码", new ForgetPasswordCloseListener(this), new ForgetPasswordBackListener(this));
		firstFieldLayout = findViewById(R.id.forget_phone_layout);
		secondFieldLayout = findViewById(R.id.forget_code_layout);
		thirdFieldLayout = findViewById(R.id.forget_password_layout);
		phoneEdit = (EditText) findViewById(R.id.forget_phone);
		verifyCodeEdit = (EditText) findViewById(R.id.forget_code);
		passwordEdit = (EditText) findViewById(R.id.forget_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.forget_confirm_password);
		codeButton = (Button) findViewById(R.id.forget_code_btn);
		submitButton = findViewById(R.id.forget_submit);
		phoneEdit.setOnFocusChangeListener(new FirstFieldFocusListener(this));
		verifyCodeEdit.setOnFocusChangeListener(new SecondFieldFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new ThirdFieldFocusListener(this));
		// One watcher instance is shared by the phone, code and password fields.
		ForgetPasswordTextWatcher watcher = new ForgetPasswordTextWatcher(this);
		phoneEdit.addTextChangedListener(watcher);
		verifyCodeEdit.addTextChangedListener(watcher);
		passwordEdit.addTextChangedListener(watcher);
		codeButton.setOnClickListener(new ForgetPasswordGetCodeListener(this));
		submitButton.setOnClickListener(new ForgetPasswordSubmitListener(this));
	}

	/**
	 * 获取验证码: sent to the phone typed.
	 */
	void sendVerifyCode() {
		// The phone is read straight from the field and trimmed, rather than from the phone copy,
		// so the code goes to whatever is typed at that moment.
		SignedParams params = new SignedParams(myApp, "payPasswordCode", Constants.KEY_TOKEN, token,
				Constants.PHONE_KEY, phoneEdit.getText().toString().trim());
		progressDialog = dialogFactory.showLoading(this, "正在发送验证码..");
		progressDialog.show();
		// The request runs off the main thread; the task gets resultHandler to report back
		// through.
		new Thread(new HashMapIndexTask(this, myApp, resultHandler,
				params.names, params.values)).start();
	}

	/**
	 * 重置交易密码请求
	 */
	void resetPassword() {
		// Sends the watcher-kept copies rather than the field text, and the phone copy is not
		// trimmed here as it is in sendVerifyCode.
		SignedParams params = new SignedParams(myApp, "resetPayPassword", Constants.KEY_TOKEN, token,
				Constants.PHONE_KEY, phone, "phoneCode", verifyCode, "password", password);
		progressDialog = dialogFactory.showLoading(this, "正在提交..");
		progressDialog.show();
		// Uses HashMapScanTask where sendVerifyCode uses HashMapIndexTask, but both report to the
		// same handler, so that handler must tell the two answers apart.
		new Thread(new HashMapScanTask(this, myApp, resultHandler,
				params.names, params.values)).start();
	}
}
