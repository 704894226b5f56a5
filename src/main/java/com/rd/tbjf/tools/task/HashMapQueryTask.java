/*
 * Runs a two-list query through a new ApiClient on whichever thread calls run, then posts the
 * resulting HashMap to the given Handler under Constants.KEY_HASH_MAP, so the result is handled on
 * the Handler's own thread.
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

public class HashMapQueryTask implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public HashMapQueryTask(Context context,MyApplication app,Handler handler,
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
		HashMap<String,String> map = (new ApiClient(context,app)).queryHashMap(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		// The map goes in as the only element, index 0, of a raw ArrayList so
		// putParcelableArrayList accepts it; the Message keeps what at 0, so the bundle key alone
		// tells this result apart.
		ArrayList lists = new ArrayList();
		lists.add(map);
		data.putParcelableArrayList(Constants.KEY_HASH_MAP,lists );
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
