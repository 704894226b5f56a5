/*
 * Runnable that passes both stored string lists to ApiClient.scanHashMap and sends the HashMap it
 * returns to the stored Handler. The result reaches that Handler's looper thread.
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

public class HashMapScanTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public HashMapScanTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	/**
	 * A fresh ApiClient is built on each run, and the bundle holds a one-element list under
	 * SCAN_HASH_MAP_KEY with the map at index 0.
	 */
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		HashMap<String, String> ms = apiClient.scanHashMap(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		ArrayList msList = new ArrayList<HashMap<String, String>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.SCAN_HASH_MAP_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
