/*
 * Fetches a list of string maps with queryList from a new ApiClient and sends it to the Handler's
 * thread under Constants.KEY_LIST.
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

public class ListQueryTask implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public ListQueryTask(Context context,MyApplication app,Handler handler,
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
		// The two lists are passed through unchanged; this call blocks the thread running this
		// task, not the Handler's thread.
		List<Map<String,String>> maps = (new ApiClient(context,app))
				.queryList(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		ArrayList lists = new ArrayList();
		// The whole List of maps becomes the single element of the outer raw list, so the receiver
		// finds it at index 0 rather than one map per element; the raw type is what lets
		// putParcelableArrayList accept it.
		lists.add(maps);
		data.putParcelableArrayList(Constants.KEY_LIST,lists );
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
