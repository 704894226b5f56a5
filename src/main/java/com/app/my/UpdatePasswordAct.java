/*
 * Password change screen. onCreate sets the title from the "login" extra and wires the three
 * fields and the submit button. updatePassword sends the old and new passwords with the token as a
 * signed request on a new thread, and the answer returns through resultHandler.
 */
package com.app.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.tools.task.HashMapSearchTask;

/**
 * Changes the login password (extra "login" "1") or the pay password ("2"): old, new and repeat.
 */
public class UpdatePasswordAct extends SafeScreenAct {
	LoadingDialog progressDialog = null;
	EditText oldPasswordEdit, newPasswordEdit, repeatPasswordEdit;
	String oldPassword, newPassword, repeatPassword;
	/** The "login" extra: "1" login password, "2" pay password. */
	String fromType;
	private UpdatePasswordResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_password);
		resultHandler = new UpdatePasswordResultHandler(this);
		fromType = getIntent().getStringExtra("login");
		// Any extra other than "2", null included, gets the login-password title.
		BankScreens.titleBar(this, "2".equals(fromType) ? "修改交易密码" : "修改登录密码",
				new UpdatePasswordCloseListener(this), new UpdatePasswordBackListener(this));
		oldPasswordEdit = (EditText) findViewById(R.id.update_old_password);
		newPasswordEdit = (EditText) findViewById(R.id.update_new_password);
		repeatPasswordEdit = (EditText) findViewById(R.id.update_repeat_password);
		Button submit = (Button) findViewById(R.id.update_submit);
		submit.setOnClickListener(new UpdatePasswordSubmitListener(this));
	}

	/**
	 * 修改密码请求
	 */
	void updatePassword() {
		// Only the old and new passwords are sent, not repeatPassword. Both fields must be filled
		// before this call, since it sends whatever they hold.
		SignedParams params = new SignedParams(myApp, "updatePassword", Constants.KEY_TOKEN, token,
				"type", fromType, "oldPassword", oldPassword, "newPassword", newPassword);
		progressDialog = dialogFactory.showLoading(this, "正在提交..");
		progressDialog.show();
		// The request runs off the main thread, and its answer comes back as a message to
		// resultHandler, created in onCreate.
		new Thread(new HashMapSearchTask(this, myApp, resultHandler,
				params.names, params.values)).start();
	}
}
