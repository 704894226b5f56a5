/*
 * Calls queryHashMapB on a new ApiClient with both lists, wraps the returned HashMap in a
 * one-element list and sends it to the Handler under Constants.KEY_HASH_MAP_B.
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

public class HashMapQueryTaskB implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public HashMapQueryTaskB(Context context,MyApplication app,Handler handler,
			ArrayList<String> firstList,ArrayList<String> secondList)
	{
		this.context = context;
		this.app     = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}
	@Override
	public void run() {
		// Runs synchronously on the caller's thread; if this call throws, run ends before any
		// Message is built and the Handler receives nothing.
		HashMap<String,String> map = (new ApiClient(context,app)).queryHashMapB(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		ArrayList lists = new ArrayList();
		lists.add(map);
		// The result sits at index 0 of the list, and the key, not what, marks it as this task's
		// reply.
		data.putParcelableArrayList(Constants.KEY_HASH_MAP_B, lists);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
