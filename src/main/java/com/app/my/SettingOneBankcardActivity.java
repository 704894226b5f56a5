/*
 * Shows a screen whose onCreate loads the stored OAuth token and wires the layout's button to
 * SettingBankcardHelpListener, while buildSignedUrl turns that token into a signed request URL for
 * the setSingleBankCard service. onCreate must run before buildSignedUrl, since the URL is built
 * from the token field it fills. The hardware back key is consumed, so it never closes this
 * screen.
 */
package com.app.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignBuilder;
import com.app.tools.Constants;

import java.util.ArrayList;

/**
 * 设置单张银行卡页面
 */
public class SettingOneBankcardActivity extends Activity {
	/**
	 * OAuth token read in onCreate; buildSignedUrl puts it both into the signed strings and into
	 * the query string.
	 */
	private String token;
	
	/**
	 * Starts this screen from the given Context with an explicit intent and no extras.
	 */
	public static void launch(Context context){
		context.startActivity(new Intent(context, SettingOneBankcardActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_setting_to_bankcard);
		
		SharedPreferences loginPref = getSharedPreferences(Constants.LOGIN_PREFS, Context.MODE_PRIVATE);
		token = loginPref.getString(Constants.KEY_OAUTH_TOKEN, "");
		
		// The helper listener receives this activity, so it can call buildSignedUrl on it.
		findViewById(R.id.setting_one_bankcard).setOnClickListener(new SettingBankcardHelpListener(this));
	}

	/**
	 * Builds the URL from two parallel forms of the same four parameters: index-aligned name and
	 * value lists for the query string, and "name=value" strings passed to SignBuilder for the
	 * signature. The signature is then added as a fifth pair, so the result has the form
	 * base?token=…&appId=…&service=setSingleBankCard&algorithm=…&sign=… using the constant key
	 * names.
	 */
	final String buildSignedUrl(){
		SignBuilder signer;
		MyApplication app;
		
		// Index-aligned: entry i of paramNames pairs with entry i of paramValues, which the loop
		// below relies on.
		final ArrayList<String> paramNames = new ArrayList<String>();
		final ArrayList<String> paramValues = new ArrayList<String>();

		app = MyApplication.getInstance();
		
		paramNames.add(Constants.KEY_OAUTH_TOKEN); paramValues.add(token);
		paramNames.add(Constants.PARAM_APP_ID); paramValues.add(MyApplication.appId);
		paramNames.add(Constants.PARAM_SERVICE); paramValues.add("setSingleBankCard");
		paramNames.add(Constants.PARAM_SIGN_ALGORITHM); paramValues.add(app.signAlgorithm);
		
		// Must list the same pairs in the same order as the lists above; changing one without the
		// other makes the signature cover different values than the URL sends.
		String[] params = {
				Constants.KEY_OAUTH_TOKEN + "=" + token,
				Constants.PARAM_APP_ID + "=" + MyApplication.appId,
				Constants.PARAM_SERVICE + "=" + "setSingleBankCard",
				Constants.PARAM_SIGN_ALGORITHM + "=" + app.signAlgorithm
		};
		
		signer = new SignBuilder();
		
		// The sign pair is added only after signing, so it is not part of its own input.
		String sign = signer.sign(params);
		paramNames.add(Constants.PARAM_SIGN); paramValues.add(sign);
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(Constants.URL_SETTING_ONE_BANKCARD); buffer.append("?");
		for (int i = 0; i < paramValues.size(); i++) {
			buffer.append(paramNames.get(i));
			buffer.append("=");
			buffer.append(paramValues.get(i));
			// Separator only between pairs: with five pairs, "&" follows indices 0 to 3 but not 4,
			// so the URL has no trailing "&".
			if(i < (paramValues.size() - 1)) buffer.append("&");
		}
		// trim removes whitespace only at the two ends of the whole URL; spaces inside values
		// stay.
		return buffer.toString().trim();
	}

	/**
	 * Returning true for KEYCODE_BACK consumes the event, so the back key does not finish this
	 * screen; every other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 屏蔽返回按钮
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	
}
