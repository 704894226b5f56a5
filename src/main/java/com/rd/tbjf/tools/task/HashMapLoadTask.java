/*
 * Worker Runnable that loads a HashMap through ApiClient.loadHashMap from two string lists. It
 * delivers the map to the stored Handler as a one-element list in a Message bundle.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class HashMapLoadTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public HashMapLoadTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}
	
	/**
	 * The steps run in order: the call, then the bundle, then sendMessage. The Handler therefore
	 * gets nothing until loadHashMap has returned, and it finds the map at index 0 under
	 * LOAD_HASH_MAP_KEY.
	 */
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		HashMap<String, String> ms = apiClient.loadHashMap(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		ArrayList msList = new ArrayList<HashMap<String, String>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.LOAD_HASH_MAP_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
