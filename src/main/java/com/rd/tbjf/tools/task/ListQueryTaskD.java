/*
 * Calls queryListD on a new ApiClient with the two lists, then posts the list of maps to the
 * Handler under one of two bundle keys chosen by a flag string. The flag does not reach the query;
 * it only decides the key.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListQueryTaskD implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;
	/**
	 * Compared only against "0" in run; no other value is interpreted.
	 */
	private String flag;

	public ListQueryTaskD(Context context,MyApplication app,Handler handler,
			ArrayList<String> firstList,ArrayList<String> secondList,String flag)
	{
		this.context = context;
		this.app     = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
		this.flag = flag;
	}
	@Override
	public void run() {
		List<Map<String,String>> maps = (new ApiClient(context,app))
				.queryListD(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		ArrayList lists = new ArrayList();
		lists.add(maps);
		// the flag selects which bundle key carries the result
		if(flag.equals("0"))
		{
			// Only the exact string "0" picks KEY_LIST_D; any other value, such as "1", "00" or "
			// 0", goes to KEY_LIST_D_ALT. A null flag throws NullPointerException here, after the
			// query has run, and no message is sent.
			data.putParcelableArrayList(Constants.KEY_LIST_D,lists );
		}
		else
		{
			data.putParcelableArrayList(Constants.KEY_LIST_D_ALT,lists );
		}
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
