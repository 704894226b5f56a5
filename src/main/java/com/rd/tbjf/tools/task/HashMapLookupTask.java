/*
 * Calls ApiClient.lookupHashMap with the two stored string lists and forwards the resulting
 * HashMap to the stored Handler. That lets the looper thread act on the result.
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

public class HashMapLookupTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public HashMapLookupTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		HashMap<String, String> ms = apiClient.lookupHashMap(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		// The single map sits at index 0 of this list under LOOKUP_HASH_MAP_KEY; because msg.what
		// stays 0, receivers must check the bundle key to tell results apart.
		ArrayList msList = new ArrayList<HashMap<String, String>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.LOOKUP_HASH_MAP_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
