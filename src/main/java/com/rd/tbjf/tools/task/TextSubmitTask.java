/*
 * Calls ApiClient.submitText with the two string lists and sends the returned string to the
 * Handler. The string is stored in a Bundle under TEXT_SUBMIT_RESULT and sent as a Message's data,
 * received on the handler's thread.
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
 * 在后台提交数据，结果以String形式通过Handler返回
 */
public class TextSubmitTask implements Runnable {
	private Handler handler;
	private MyApplication app;
	private Context context;

	private ArrayList<String> listA;
	private ArrayList<String> listB;

	public TextSubmitTask(Context context, MyApplication app, Handler handler, ArrayList<String> listA, ArrayList<String> listB) {
		this.context = context;
		this.app = app;
		this.handler = handler;

		this.listA = listA;
		this.listB = listB;
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(context, app);

		String objMap = apiClient.submitText(listA, listB);

		// The message's what stays 0, so only the bundle key identifies the result.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString(Constants.TEXT_SUBMIT_RESULT, objMap);
		message.setData(bundle);
		handler.sendMessage(message);
	}

}
