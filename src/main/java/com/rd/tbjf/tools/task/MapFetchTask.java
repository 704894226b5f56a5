/*
 * Runnable that fetches a Map from ApiClient.fetchMap for two string lists and posts it to the
 * stored Handler. It travels as a one-element list in a Message bundle.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.Map;

public class MapFetchTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;
	
	public MapFetchTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		Map<String, String> ms = apiClient.fetchMap(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		// The receiver reads the map at index 0 under FETCH_MAP_KEY; msg.what stays 0, so the key
		// identifies the result.
		ArrayList msList = new ArrayList<Map<String, String>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.FETCH_MAP_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
