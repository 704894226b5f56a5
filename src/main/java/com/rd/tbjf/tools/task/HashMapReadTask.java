/*
 * Runs ApiClient.readHashMap on two string lists in the background and hands the HashMap to the
 * stored Handler through a Message bundle. The Handler then processes it on its own looper thread.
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

public class HashMapReadTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public HashMapReadTask(Context context, MyApplication app,  Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		HashMap<String, String> ms = apiClient.readHashMap(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		// The map goes in as the only element of the list stored under SYNC_HASH_MAP_KEY, so it is
		// read back at index 0.
		ArrayList msList = new ArrayList<HashMap<String, String>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.SYNC_HASH_MAP_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
