/*
 * Calls ApiClient.lookupMap with two string lists and forwards the Map it returns to the stored
 * Handler as a one-element list in a Message bundle.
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

public class MapLookupTask implements Runnable {

	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;
	
	public MapLookupTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	/**
	 * Builds a fresh ApiClient per run; the receiver reads index 0 under LOOKUP_MAP_KEY, with
	 * msg.what left at 0.
	 */
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		Map<String, String> ms = apiClient.lookupMap(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		ArrayList msList = new ArrayList<Map<String, String>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.LOOKUP_MAP_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}

}
