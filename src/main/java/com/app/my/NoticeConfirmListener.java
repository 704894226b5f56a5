/*
 * Handles the notice dialog's confirm button with the type, url and title that UserInfoHandler
 * read from the notice. Type "0" opens the tender record list. Any other type opens a non-empty
 * url in a web page and marks the notice read. The dialog is dismissed either way.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;

import com.rd.app.WebBannerViewAct;

class NoticeConfirmListener implements View.OnClickListener {
	final UserInfoHandler handler;
	private final String type;
	private final String url;
	private final String title;
	NoticeConfirmListener(UserInfoHandler handler, String type, String url, String title) {
		this.handler = handler;
		this.type = type;
		this.url = url;
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		// Only this branch leaves markNoticeRead uncalled.
		if ("0".equals(type)) {
			Intent intent = new Intent(handler.activity, MyTenderRecordListGaiAct.class);
			intent.putExtra("isFlag", false);
			handler.activity.startActivity(intent);
		}
		else {
			if (!"".equals(url) && url != null) {
				Intent intent = new Intent(handler.activity.context, WebBannerViewAct.class);
				intent.putExtra("web_url", url);
				intent.putExtra("title", title);
				handler.activity.startActivity(intent);
			}
			handler.activity.markNoticeRead();
		}
		handler.activity.dialog.dismiss();
	}
}
