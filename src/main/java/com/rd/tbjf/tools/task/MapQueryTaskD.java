/*
 * Runs queryMapD on a new ApiClient with the stored lists and posts the returned map to the
 * Handler's thread under Constants.KEY_MAP_D.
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

public class MapQueryTaskD implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public MapQueryTaskD(Context context,MyApplication app,Handler handler,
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
		// A new ApiClient is built on each run, so no client state carries over between runs of
		// this task.
		Map<String,String> map = (new ApiClient(context,app)).queryMapD(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		ArrayList lists = new ArrayList();
		lists.add(map);
		// The map is index 0 of the raw list put into the bundle; what is left at 0.
		data.putParcelableArrayList(Constants.KEY_MAP_D, lists);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
