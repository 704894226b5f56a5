/*
 * Calls queryStringB on a fresh ApiClient and delivers the String to the Handler under
 * Constants.KEY_STRING_RESULT_B.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.app.tools.Constants;

import java.util.ArrayList;

public class StringQueryTaskB implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public StringQueryTaskB(Context context,MyApplication app,Handler handler,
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
		// The query blocks the thread running this task; only the result crosses to the Handler's
		// thread.
		String result = (new ApiClient(context,app)).queryStringB(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		// The String is stored directly, not wrapped in a list, and Message.what stays 0, so this
		// key distinguishes it from StringQueryTask's reply.
		data.putString(Constants.KEY_STRING_RESULT_B, result);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
