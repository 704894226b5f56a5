/*
 * Runs ApiClient.indexMap on two stored string lists and hands the resulting Map to the stored
 * Handler through a Message. The result reaches the Handler's thread.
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

public class MapIndexTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public MapIndexTask(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}
	
	/**
	 * Steps run in order: a new ApiClient, the indexMap call, then a bundle holding the map at
	 * index 0 under INDEX_MAP_KEY, and finally sendMessage.
	 */
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		Map<String, String> ms = apiClient.indexMap(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		ArrayList msList = new ArrayList<Map<String, String>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.INDEX_MAP_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
