/*
 * Calls ApiClient.loadMapList with two string lists and sends the returned list of maps to the
 * stored Handler. The Handler's looper thread consumes it.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListLoadTask2 implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public ListLoadTask2(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	/**
	 * Each run builds its own ApiClient, and sendMessage happens only after loadMapList returns;
	 * the result is nested as element 0 under LOAD_MAP_LIST_KEY.
	 */
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		List<Map<String,String>> ms = apiClient.loadMapList(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		ArrayList msList = new ArrayList<List<Map<String, String>>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.LOAD_MAP_LIST_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
