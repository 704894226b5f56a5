/*
 * Calls queryMapC with both lists on a fresh ApiClient and delivers the resulting map to the
 * Handler, wrapped as the only list element under Constants.KEY_MAP_C.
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

public class MapQueryTaskC implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public MapQueryTaskC(Context context,MyApplication app,Handler handler,
			ArrayList<String> firstList,ArrayList<String> secondList)
	{
		// Lists are kept by reference, so edits the caller makes before run executes reach the
		// query.
		this.context = context;
		this.app     = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}
	@Override
	public void run() {
		Map<String,String> map = (new ApiClient(context,app)).queryMapC(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		ArrayList lists = new ArrayList();
		lists.add(map);
		// Message.what stays 0, so the bundle key is the only marker telling this reply apart.
		data.putParcelableArrayList(Constants.KEY_MAP_C, lists);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
