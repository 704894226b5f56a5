/*
 * Runnable that calls ApiClient.fetchString with two string lists and posts the returned string to
 * the stored Handler. The string is stored directly in a Message bundle.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;

public class StringFetchTask implements Runnable
{	
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public StringFetchTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		String json = apiClient.fetchString(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		// Unlike the map tasks, the string is stored as-is under FETCH_STRING_KEY, without a list
		// wrapper; a null return is stored as null.
		bd.putString(Constants.FETCH_STRING_KEY, json);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
