/*
 * Timer task that clears the static MainTabAct.isExit flag when it fires.
 */
package com.rd.app;

import java.util.TimerTask;

class MainTabResetTask extends TimerTask {

	final MainTabAct activity;

	MainTabResetTask(MainTabAct mainTabAct) {
		activity = mainTabAct;
	}

	@Override
	public void run() {
		MainTabAct.isExit = false;
	}
}
