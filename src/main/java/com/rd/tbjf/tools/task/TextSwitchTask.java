/*
 * Picks one of two ApiClient text calls by mode, runs it with the two string lists, and sends the
 * returned string to the Handler. The string is stored in a Bundle under TEXT_SWITCH_RESULT,
 * whichever call produced it, and arrives as a Message's data on the handler's thread.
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
 * 根据mode选择请求接口，结果以String形式通过Handler返回
 */
public class TextSwitchTask implements Runnable {

	private Handler handler;

	private MyApplication app;
	private Context context;

	private ArrayList<String> listA;
	private ArrayList<String> listB;

	private String mode;

	public TextSwitchTask(Context context, MyApplication app, Handler handler, ArrayList<String> listA, ArrayList<String> listB, String mode) {
		this.context = context;
		this.app = app;
		this.handler = handler;

		this.listA = listA;
		this.listB = listB;

		this.mode = mode;
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(context, app);
		String msg = null;

		// mode must not be null, since equals is called on it. "1" selects switchTextPrimary, and
		// any other value selects switchTextSecondary.
		if (mode.equals("1")) {
			msg = apiClient.switchTextPrimary(listA, listB);
		} else {
			msg = apiClient.switchTextSecondary(listA, listB);
		}

		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString(Constants.TEXT_SWITCH_RESULT, msg);
		message.setData(bundle);
		handler.sendMessage(message);
	}

}
