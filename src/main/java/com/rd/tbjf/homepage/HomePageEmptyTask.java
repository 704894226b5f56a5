/*
 * A Runnable whose run does nothing; it only holds the activity it was given.
 */
package com.rd.tbjf.homepage;

class HomePageEmptyTask implements Runnable {

	final HomePageActivity activity;
	
	HomePageEmptyTask(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
	}
}
