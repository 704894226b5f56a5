/*
 * Timer task that disarms the shared double-back-press exit flag once its delay runs out.
 */
package com.rd.tbjf.custom;

import java.util.TimerTask;

class ExitResetTask extends TimerTask {

	final KeyBackStopActivity activity;
	
	ExitResetTask( KeyBackStopActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		KeyBackStopActivity.exitArmed = false;
	}	
}
