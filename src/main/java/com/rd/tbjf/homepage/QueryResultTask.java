/*
 * Timer task that sends a what-2 message to the activity's delayHandler on each run, so the
 * recharge result query runs on that handler's thread instead of the timer's.
 */
package com.rd.tbjf.homepage;

import android.os.Message;

import java.util.TimerTask;

class QueryResultTask extends TimerTask {
	QueryResultTask(ProductContentPurchaseGaiAct act) {
		this.activity = act;
	}

	final ProductContentPurchaseGaiAct activity;

	@Override
	public void run() {
		Message message = new Message();
		message.what = 2;
		activity.delayHandler.sendMessage(message);

	}
}
