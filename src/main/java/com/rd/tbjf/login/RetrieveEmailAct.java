/*
 * Shows the masked address from the email extra and sends one signed reset request for it.
 * sendEmail shows a loading dialog and starts EmailRequestTask on a new thread, which reports to
 * resultHandler. messageView, successLayout and actionButton are package-visible, so other classes
 * in this package can update them.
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
import com.rd.tbjf.tools.task.EmailRequestTask;

/**
 * Sends the reset message to the e-mail address of the "email" extra. The reply goes to
 * RetrieveEmailResultHandler.
 */
public class RetrieveEmailAct extends Activity {

	MyApplication app;
	TextView messageView, actionButton;
	View successLayout;
	LoadingDialog progressDialog;
	private String email;
	private LoadingHelper loadingFactory;
	private RetrieveEmailResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_retrieve_email);
		app = (MyApplication) getApplication();
		loadingFactory = new LoadingHelper();
		resultHandler = new RetrieveEmailResultHandler(this);
		// The extra must be present: maskEmail below calls indexOf on this value.
		email = getIntent().getStringExtra("email");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new RetrieveEmailCloseListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new RetrieveEmailBackListener(this));
		((TextView) findViewById(R.id.actionbar_side_name)).setText("邮箱找回密码");
		messageView = (TextView) findViewById(R.id.retrieve_email_message);
		// maskEmail keeps the first character and the domain, so an address like ab@host shows as
		// a***@host.
		messageView.setText("将向 " + RetrieveAct.maskEmail(email) + " 发送验证信息");
		successLayout = findViewById(R.id.retrieve_email_success);
		actionButton = (TextView) findViewById(R.id.retrieve_email_btn);
		actionButton.setOnClickListener(new RetrieveEmailSendListener(this));
	}

	void sendEmail() {
		// Sends the full address kept in email, not the masked text shown.
		SignedParams params = new SignedParams(app, "resetPwdEmail", "email", email);
		progressDialog = loadingFactory.showLoading(this, "正在发送..");
		progressDialog.show();
		new Thread(new EmailRequestTask(this, app, resultHandler, params.names, params.values)).start();
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
