/*
 * Off the main thread, steps i from 0 to 100 with a 10 ms sleep per step, about one second in all.
 * For each i up to percentSold it stores i in progressIndex and posts a what-1 message to
 * progressHandler.
 */
package com.rd.tbjf.homepage;

import android.annotation.SuppressLint;
import android.os.Message;

/***
 * @Desc 进度条
 * 
 * **/
public class ProgressThread extends Thread {

	final ProductContentAct owner;

	public ProgressThread(ProductContentAct productContentAct) {
		this.owner = productContentAct;
	}

	@SuppressLint("NewApi")
	@Override
	public void run() {
		for (int i = 0; i <= 100; i++) {
			try {
				Thread.sleep(10L);
				if (i <= owner.percentSold) {
					owner.progressIndex = i;
					Message sendSucceedMsg = new Message();
					sendSucceedMsg.what = 1;
					owner.progressHandler.sendMessage(sendSucceedMsg);
				}

			} catch (InterruptedException e) {
				// An interrupt only prints the trace; the loop keeps going.
				e.printStackTrace();
			}
		}
	}
}
