package com.app.my;

import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;

class MyuseMoneyHandler extends Handler {
	final MyuseMoneyAct activity;

	MyuseMoneyHandler(MyuseMoneyAct activity) {
		this.activity = activity;
	}

	/**
	 * The dialog is dismissed and the refresh ended whatever arrives. "unusual" shows a connection
	 * error and steps a pulled-up page back, so the next pull asks for it again.
	 */
	public void handleMessage(Message msg) {

		String result = msg.getData().getString(Constants.USE_MONEY_LIST_RESULT);
		if ((this.activity.apiHelper != null)
				&& (this.activity.apiHelper.isShowing()))
			this.activity.apiHelper.dismiss();
		if (result != null) {
			if (result.equals("unusual")) {
				this.activity.showToast("连接服务器异常");
				if (this.activity.currentPage > 1) this.activity.currentPage -= 1;
			} else {
				this.activity.parseResponse(result);
			}
			this.activity.adapter.updateData(this.activity.items);
		}
		this.activity.listView.onRefreshComplete();
		super.handleMessage(msg);
	}
}
