/*
 * A timer task that posts a message with what set to 2 to the activity's timeoutHandler. Posting
 * moves the work from the timer thread onto that handler's thread.
 */
package com.rd.tbjf.homepage;

import android.os.Message;

import java.util.TimerTask;

class BaoBaoRefreshTask extends TimerTask {
	
	final BaoBaoOutActivity activity;

	BaoBaoRefreshTask(BaoBaoOutActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		Message message = new Message();
		message.what = 2;
		activity.timeoutHandler.sendMessage(message);
	}
	
}
