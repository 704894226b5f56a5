/*
 * Runs on a background thread while the activity's autoScroll flag stays true. Each pass posts a
 * what 1000 message to the banner handler and sleeps 6000 ms.
 */
package com.rd.tbjf.homepage;

import android.os.Message;

/**
 * 轮询实现图片轮播的线程
 * 
 * 该Thread的作用：轮询定时通过Handler发送Msg至消息队列。
 * 
 */
class HomePageBannerLoop implements Runnable {
	
	final HomePageActivity activity;
	
	HomePageBannerLoop(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (activity.autoScroll) {
			try {
				// bannerPaused stays true while looping and returns to false once autoScroll is
				// cleared. An interrupt only cuts the current sleep short, and the loop goes on.
				activity.bannerPaused = true;
				Message msg = new Message();
				msg.what = 1000;
				activity.bannerHandler.sendMessage(msg);
				
				Thread.sleep(6000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		activity.bannerPaused = false;
	}
}
