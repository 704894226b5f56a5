/*
 * Opens WebViewAct on the agreement URL, with the title 协议查看 ("view agreement"), and leaves the
 * detail screen open beneath it.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.rd.app.WebViewAct;

class MyuseMoneyDetailAgreementListener implements View.OnClickListener {
	final MyuseMoneyDetailAct activity;

	MyuseMoneyDetailAgreementListener(MyuseMoneyDetailAct activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity.context,
				WebViewAct.class);
		// The URL is built at click time, so it reflects the activity's state when tapped.
		intent.putExtra("web_url", this.activity.buildAgreementUrl());
		intent.putExtra("title", "协议查看");
		this.activity.startActivity(intent);
	}
}
