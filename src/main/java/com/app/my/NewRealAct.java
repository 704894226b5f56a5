/*
 * Submits real-name authentication with the name, the id card and the trade password to set, as
 * one signed "realName" request run by HashMapLookupTask on a new thread. The answer goes to
 * NewRealAuthHandler. saveAuthInfo keeps the authenticated name and id card in a UserInfo. myApp,
 * token and dialogFactory are inherited, not declared here.
 */
package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingDialog;
import com.rd.tbjf.tools.task.HashMapLookupTask;

/**
 * Real-name authentication: name, id card and the trade (pay) password to set.
 */
public class NewRealAct extends SafeScreenAct {
	/**
	 * Null until the first submit; each submit replaces it with a new dialog.
	 */
	LoadingDialog progressDialog = null;
	EditText nameEdit, idCardEdit, passwordEdit;
	View nameLayout, cardLayout;
	String encodedName, idCard, tradePassword;
	UserInfo userInfo;
	private NewRealAuthHandler resultHandler;

	public static void start(Context context) {
		context.startActivity(new Intent(context, NewRealAct.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_real);
		resultHandler = new NewRealAuthHandler(this);
		BankScreens.titleBar(this, "实名认证", new NewRealCloseListener(this), new NewRealBackListener(this));
		nameLayout = findViewById(R.id.new_real_name_layout);
		cardLayout = findViewById(R.id.new_real_card_layout);
		nameEdit = (EditText) findViewById(R.id.new_real_name);
		idCardEdit = (EditText) findViewById(R.id.new_real_card);
		passwordEdit = (EditText) findViewById(R.id.new_real_password);
		nameEdit.setOnFocusChangeListener(new NewRealNameFocusListener(this));
		idCardEdit.setOnFocusChangeListener(new NewRealCardFocusListener(this));
		idCardEdit.addTextChangedListener(new NewRealNameTextWatcher(this));
		findViewById(R.id.new_real_submit).setOnClickListener(new NewRealSubmitListener(this));
	}

	/**
	 * 实名认证请求
	 */
	void submitRealName() {
		// encodedName, idCard and tradePassword are sent as they stand, so they must be set before
		// this runs.
		SignedParams params = new SignedParams(myApp, "realName", Constants.KEY_TOKEN, token,
				Constants.REAL_NAME, encodedName, Constants.ID_CARD, idCard, Constants.KEY_PAY_PASSWORD, tradePassword);
		progressDialog = dialogFactory.showLoading(this, "正在提交..");
		progressDialog.show();
		new Thread(new HashMapLookupTask(this, myApp, resultHandler,
				params.names, params.values)).start();
	}

	/** Keeps the authenticated name and id card; NewRealAuthHandler fills in the server's. */
	void saveAuthInfo(String realName, String idCard) {
		// Creates a new UserInfo on each call, so realNameStatus is left null.
		userInfo = new UserInfo();
		userInfo.realName = realName;
		userInfo.idCard = idCard;
	}

	static class UserInfo {
		String realNameStatus, realName, idCard;
	}
}
