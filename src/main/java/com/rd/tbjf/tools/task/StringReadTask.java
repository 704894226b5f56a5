/*
 * Runnable that reads a string through ApiClient.readString from two string lists and posts it in
 * a Message bundle to the stored Handler.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;

public class StringReadTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;
	
	public StringReadTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}
	
	/**
	 * The string goes into the bundle under READ_STRING_KEY with no wrapping, so the receiver uses
	 * getString; msg.what stays 0.
	 */
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		String json = apiClient.readString(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		bd.putString(Constants.READ_STRING_KEY, json);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
