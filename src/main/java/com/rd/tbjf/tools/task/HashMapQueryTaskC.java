/*
 * Fetches a HashMap with queryHashMapC from a new ApiClient and passes it to the Handler's thread
 * as the single element of a list stored under Constants.KEY_HASH_MAP_C.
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

public class HashMapQueryTaskC implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public HashMapQueryTaskC(Context context,MyApplication app,Handler handler,
			ArrayList<String> firstList,ArrayList<String> secondList)
	{
		// The lists are kept as the same references the caller passed, so changes made to them
		// before run executes are what the query sees.
		this.context = context;
		this.app     = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}
	@Override
	public void run() {
		HashMap<String,String> map = (new ApiClient(context,app)).queryHashMapC(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		ArrayList lists = new ArrayList();
		lists.add(map);
		// The raw list lets the typed map in through putParcelableArrayList; the receiver finds
		// the map at index 0.
		data.putParcelableArrayList(Constants.KEY_HASH_MAP_C, lists);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
