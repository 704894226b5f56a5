/*
 * Calls ApiClient.loadString on two stored string lists and sends the resulting string to the
 * stored Handler. The Handler's looper thread receives it.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;

public class StringLoadTask implements Runnable
{	
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public StringLoadTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	/**
	 * Each run builds a new ApiClient, then bundles the string directly under LOAD_STRING_KEY and
	 * posts it once loadString returns.
	 */
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		String json = apiClient.loadString(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		bd.putString(Constants.LOAD_STRING_KEY, json);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
