/*
 * Calls querySingleMap on a new ApiClient with the two lists and a flag, then posts the returned
 * map to the Handler's thread under Constants.KEY_SINGLE_MAP.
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

public class SingleMapQueryTask implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;
	/**
	 * Passed unchanged into querySingleMap; this class reads it nowhere else, so unlike
	 * ListQueryTaskD it does not choose the bundle key.
	 */
	private String flag;

	public SingleMapQueryTask(Context context,MyApplication app,Handler handler,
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
		Map<String,String> map = (new ApiClient(context,app)).querySingleMap(firstList,secondList,flag);
		Message msg = new Message();
		Bundle data = new Bundle();
		ArrayList lists = new ArrayList();
		lists.add(map);
		// The map sits at index 0 of the raw list; the key alone marks this reply, as what stays
		// 0.
		data.putParcelableArrayList(Constants.KEY_SINGLE_MAP, lists);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
