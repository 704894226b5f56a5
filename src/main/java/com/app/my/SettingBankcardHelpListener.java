/*
 * On tap, opens a web view titled for bank card setup at the activity's signed URL, then finishes
 * the current activity.
 */
package com.app.my;

import android.view.View;

import com.rd.app.WebViewAct;

class SettingBankcardHelpListener implements View.OnClickListener{
	final SettingOneBankcardActivity activity;

	SettingBankcardHelpListener(SettingOneBankcardActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		WebViewAct.start(activity, "设置银行卡", activity.buildSignedUrl());
		activity.finish();
	}

}
