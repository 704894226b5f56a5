/*
 * Collects the real-name authentication form and sends it as a signed request on a new thread, and
 * can also request a phone verification code first. onCreate sets phoneBindState from the phone
 * stored in shared preferences. That one value decides both whether the phone section is visible
 * and which parameters submitRealName sends. The request methods read the fields realName,
 * idCardNumber, phoneNumber, verifyCode and password as they stand, so those must be set before
 * the call. Both requests report to the same RealActResultHandler.
 */
package com.app.my;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.tools.task.HashMapIndexTask;
import com.rd.tbjf.tools.task.HashMapLookupTask;

/**
 * Real-name authentication (old): name and id card, and the phone with its code and the login
 * password while no phone is stored for the user (phoneBindState "0").
 */
public class RealAct extends SafeScreenAct {
	LoadingDialog progressDialog = null;
	EditText nameEdit, idCardEdit, phoneEdit, codeEdit, passwordEdit;
	/** The name URL-encoded, as RealActRegisterListener leaves it. */
	String realName, idCardNumber, phoneNumber, verifyCode, password, phoneBindState;
	Button codeButton;
	UserInfo userInfo = new UserInfo();
	private RealActResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.real);
		// The handler is created before any listener is attached, so a click can never start a
		// request with a null resultHandler.
		resultHandler = new RealActResultHandler(this);
		// A missing key reads as the default "", so an unstored phone and an empty phone both give
		// "0". Any non-empty phone gives "1".
		phoneBindState = TextUtils.isEmpty(getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
				.getString(Constants.KEY_PHONE, "")) ? "0" : "1";
		BankScreens.titleBar(this, "实名认证", new RealActCloseListener(this), new RealBackListener(this));
		nameEdit = (EditText) findViewById(R.id.real_name);
		idCardEdit = (EditText) findViewById(R.id.real_card);
		phoneEdit = (EditText) findViewById(R.id.real_phone);
		codeEdit = (EditText) findViewById(R.id.real_code);
		passwordEdit = (EditText) findViewById(R.id.real_password);
		codeButton = (Button) findViewById(R.id.real_send_code);
		codeButton.setOnClickListener(new RealActSubmitListener(this));
		findViewById(R.id.real_submit).setOnClickListener(new RealActRegisterListener(this));
		// The phone step shows only while no phone is bound.
		findViewById(R.id.real_phone_layout).setVisibility(phoneBindState.equals("0") ? View.VISIBLE : View.GONE);
	}

	/**
	 * 获取验证码
	 */
	void sendVerifyCode() {
		// The token comes from SafeScreenAct.onCreate and the phone from the phoneNumber field. An
		// unset phoneNumber is sent as it is.
		SignedParams params = new SignedParams(myApp, "bindPhoneCode", Constants.KEY_TOKEN, token,
				Constants.PHONE_KEY, phoneNumber);
		// progressDialog is replaced on every call, so it always refers to the dialog of the
		// latest request.
		progressDialog = dialogFactory.showLoading(this, "正在发送验证码..");
		progressDialog.show();
		// The request runs on its own thread rather than the UI thread, and its answer goes to
		// resultHandler.
		new Thread(new HashMapIndexTask(this, myApp, resultHandler,
				params.names, params.values)).start();
	}

	/**
	 * 实名认证请求
	 */
	void submitRealName() {
		// With "0" (no stored phone), the phone, its code and the login password travel with the
		// name and ID card. With "1", only the token, name and ID card are sent.
		SignedParams params = phoneBindState.equals("0")
				? new SignedParams(myApp, "realName", Constants.KEY_TOKEN, token, Constants.REAL_NAME, realName,
						Constants.ID_CARD, idCardNumber, Constants.PHONE_KEY, phoneNumber, "phoneCode", verifyCode,
						"password", password)
				: new SignedParams(myApp, "realName", Constants.KEY_TOKEN, token, Constants.REAL_NAME, realName,
						Constants.ID_CARD, idCardNumber);
		progressDialog = dialogFactory.showLoading(this, "正在提交..");
		progressDialog.show();
		// Submitting uses HashMapLookupTask while sending the code uses HashMapIndexTask, but both
		// answer to the same resultHandler.
		new Thread(new HashMapLookupTask(this, myApp, resultHandler,
				params.names, params.values)).start();
	}

	void showMessage(String text) {
		showToast(text);
	}

	void showDialog(String title, String text) {
		// The dialog has no buttons, so the user closes it with back or by touching outside it.
		new AlertDialog.Builder(this).setTitle(title).setMessage(text).show();
	}

	/** The prompt the server may send with a successful authentication. */
	static class UserInfo {
		String promptFlag, promptText, promptExtra;
	}
}
