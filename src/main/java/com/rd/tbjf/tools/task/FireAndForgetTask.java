/*
 * Builds a fresh ApiClient from the stored context and application when run, then hands both
 * string lists to its fireAndForget call; nothing is posted back to the caller.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Handler;

import com.rd.tbjf.custom.MyApplication;

import java.util.ArrayList;

public class FireAndForgetTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;
	
	public FireAndForgetTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	/**
	 * Runs on whichever thread executes this Runnable, and any result of fireAndForget is dropped.
	 */
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		apiClient.fireAndForget(this.firstList, this.secondList);
	}
}
