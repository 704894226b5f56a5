/*
 * Fetches a HashMap from ApiClient.searchHashMap using two string lists and posts it to the stored
 * Handler in a Message. The Handler's thread receives the search result.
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

public class HashMapSearchTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public HashMapSearchTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}
	
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		HashMap<String, String> ms = apiClient.searchHashMap(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		// Receivers read index 0 of the list under SEARCH_HASH_MAP_KEY, since msg.what is never
		// set and stays 0.
		ArrayList msList = new ArrayList<HashMap<String, String>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.SEARCH_HASH_MAP_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
