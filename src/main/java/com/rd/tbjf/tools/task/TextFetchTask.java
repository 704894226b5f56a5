/*
 * Calls ApiClient.fetchText with the two string lists and sends the returned string to the
 * Handler. The string is stored in a Bundle under TEXT_FETCH_RESULT and sent as the data of a
 * Message, which the handler receives on its own thread.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;

/**
 * 在后台请求数据，结果以String形式通过Handler返回
 */

public class TextFetchTask implements Runnable {

	private Handler handler;

	private MyApplication app;
	private Context context;

	private ArrayList<String> listA;
	private ArrayList<String> listB;
	private String extra;

	public TextFetchTask(Context context, MyApplication app, Handler handler, ArrayList<String> listA, ArrayList<String> listB, String extra) {
		this.context = context;
		this.app = app;
		this.handler = handler;

		this.listA = listA;
		this.listB = listB;
		this.extra = extra;
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(context, app);

		String msg = apiClient.fetchText(listA, listB);

		// The message's what stays 0, so only the bundle key tells the receiver which result
		// arrived.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString(Constants.TEXT_FETCH_RESULT, msg);
		message.setData(bundle);
		handler.sendMessage(message);
	}

}
