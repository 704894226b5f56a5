/*
 * Timer task that, on each run, sends a what-3 message to the activity's delayHandler, so the red
 * packet status request is handled on that handler's thread instead of the timer's.
 */
package com.rd.tbjf.homepage;

import android.os.Message;

import java.util.TimerTask;

class PurchaseRetryTask extends TimerTask {
	PurchaseRetryTask(ProductContentPurchaseGaiAct act) {
		this.activity = act;
	}

	final ProductContentPurchaseGaiAct activity;

	@Override
	public void run() {
		Message message = new Message();
		message.what = 3;
		activity.delayHandler.sendMessage(message);

	}
}
