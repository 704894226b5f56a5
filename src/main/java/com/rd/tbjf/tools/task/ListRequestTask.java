/*
 * Calls ApiClient.requestList with the two string lists and hands the resulting list of maps to
 * the Handler. The list is wrapped as the only element of an ArrayList and stored in a Bundle
 * under LIST_REQUEST_RESULT. It is then sent as a Message's data, which the handler receives on
 * its own thread.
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

/**
 * 在后台请求数据，结果以列表形式通过Handler返回
 */
public class ListRequestTask implements Runnable {
	private Handler handler;
	private MyApplication app;
	private Context context;

	private ArrayList<String> listA;
	private ArrayList<String> listB;

	public ListRequestTask(Context context, MyApplication app, Handler handler, ArrayList<String> listA, ArrayList<String> listB) {
		this.context = context;
		this.app = app;
		this.handler = handler;

		this.listA = listA;
		this.listB = listB;
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(context, app);

		List<Map<String, String>> objList = apiClient.requestList(listA, listB);

		Message message = new Message();
		Bundle bundle = new Bundle();
		// putParcelableArrayList takes an ArrayList, so the result sits alone at index 0; the raw
		// type lets the List be added.
		ArrayList listList = new ArrayList();
		listList.add(objList);
		bundle.putParcelableArrayList(Constants.LIST_REQUEST_RESULT, listList);
		message.setData(bundle);
		handler.sendMessage(message);
	}

}
