/*
 * Opens WebViewAct on the owner's context to complete the tapped bank card's details, passing the
 * URL built by the owner and a page title.
 */
package com.app.tools;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.rd.app.WebViewAct;

class EditInfoClickListener implements OnClickListener {
	final SlideItemTouchListener owner;

	EditInfoClickListener(SlideItemTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		System.out.println("修改信息");
		// Only the stored offset is reset, so the next drag starts from 0; the row's views are not
		// moved here.
		owner.translationX = 0;

		// 打开网页完善银行卡信息
		Intent intent = new Intent(owner.context, WebViewAct.class);
		intent.putExtra("web_url", owner.buildCompleteInfoUrl());
		intent.putExtra("title", "完善银行卡信息");
		owner.context.startActivity(intent);
	}
}
