/*
 * A worker that sends the given parameter lists through ApiClient and hands the flat answer map to
 * the handler's thread inside a Message.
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

/**
 * Runs queryMap2 once and posts the map under USE_MONEY_DETAIL_RESULT. The message's what is left at 0, so the
 * bundle key is the only marker.
 */
public class UseMoneyDetailTask implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	/**
	 * The lists are kept by reference, so whatever they hold when run executes is what gets sent.
	 */
	public UseMoneyDetailTask(Context context,MyApplication app,Handler handler,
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
		// queryMap2 is requestHashMap, so on failure the map is not null but holds resultCode 0
		// and errorCode unusual.
		Map<String,String> map = (new ApiClient(context,app)).queryMap2(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		// The raw list lets a Map, which is not Parcelable, pass the compile-time check. The same
		// object reaches the handler at index 0.
		ArrayList lists = new ArrayList();
		lists.add(map);
		data.putParcelableArrayList(Constants.USE_MONEY_DETAIL_RESULT, lists);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
