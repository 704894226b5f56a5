/*
 * Base class for the safety-centre screens. onCreate fetches the MyApplication and reads the login
 * token from shared preferences. showToast shows text in one custom toast that is built on first
 * use and reused afterwards.
 */
package com.app.my;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.data.LoadingHelper;

/**
 * A screen of the safety centre: the app, the token stored at login and one reused custom toast.
 */
abstract class SafeScreenAct extends KeyPatternActivity {
	LoadingHelper dialogFactory = new LoadingHelper();
	MyApplication myApp;
	/**
	 * token stays "" until onCreate runs, and also when no token is stored.
	 */
	String token = "";
	private Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (MyApplication) getApplication();
		// Subclasses must call super.onCreate before they use myApp or token.
		token = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_TOKEN, "");
	}

	/**
	 * 自定义toast
	 * @param msg, 提示信息
	 */
	final void showToast(String msg) {
		// The first call inflates the toast layout. Later calls only replace the text, so repeated
		// calls reuse one toast.
		if (null == toast) {
			toast = new Toast(this);
			toast.setDuration(Toast.LENGTH_SHORT);
			LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflate.inflate(R.layout.toast, null);
			((TextView) view.findViewById(R.id.toast_txt)).setText(msg);
			toast.setView(view);
		} else {
			((TextView) toast.getView().findViewById(R.id.toast_txt)).setText(msg);
		}
		toast.show();
	}
}
