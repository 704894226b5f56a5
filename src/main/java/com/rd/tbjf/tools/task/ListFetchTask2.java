/*
 * Runnable that asks ApiClient.fetchMapList for a list of string maps built from two string lists.
 * It posts that list to the stored Handler inside a Message bundle.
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

public class ListFetchTask2 implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Handler handler;
	private Context context;
	private MyApplication app;

	public ListFetchTask2(Context context, MyApplication app, Handler handler, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		List<Map<String,String>> ms = apiClient.fetchMapList(this.firstList, this.secondList);
		Message msg = new Message();
		Bundle bd = new Bundle();
		// The whole list of maps becomes the only element of this outer list, so the receiver
		// first takes index 0 under FETCH_MAP_LIST_KEY and then walks the maps inside it.
		ArrayList msList = new ArrayList<List<Map<String, String>>>();
		msList.add(ms);
		bd.putParcelableArrayList(Constants.FETCH_MAP_LIST_KEY, msList);
		msg.setData(bd);
		handler.sendMessage(msg);
	}
}
