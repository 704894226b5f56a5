/*
 * Calls queryPairedList with the two lists on a new ApiClient and sends the resulting list of maps
 * to the Handler's thread under Constants.KEY_PAIRED_LIST.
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

public class PairedListQueryTask implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public PairedListQueryTask(Context context,MyApplication app,Handler handler,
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
		// Runs on whichever thread executes this task; an exception here ends run before any
		// message exists, so the Handler hears nothing.
		List<Map<String,String>> maps = (new ApiClient(context,app))
				.queryPairedList(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		// raw list so the result can be put into the bundle
		ArrayList lists = new ArrayList();
		// The whole list of maps becomes element 0 of the outer list, not one element per map;
		// Message.what stays 0, so the key identifies this result.
		lists.add(maps);
		data.putParcelableArrayList(Constants.KEY_PAIRED_LIST,lists );
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
