/*
 * Fetches a single string map with queryMapB from a new ApiClient and sends it to the Handler's
 * thread under Constants.KEY_MAP_B.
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

public class MapQueryTaskB implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public MapQueryTaskB(Context context,MyApplication app,Handler handler,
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
		// The query runs on the thread calling run; an exception here skips sending, so the
		// Handler gets nothing.
		Map<String,String> map = (new ApiClient(context,app)).queryMapB(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		ArrayList lists = new ArrayList();
		lists.add(map);
		// The map goes in as element 0 of a raw list, which is what putParcelableArrayList
		// accepts.
		data.putParcelableArrayList(Constants.KEY_MAP_B, lists);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
