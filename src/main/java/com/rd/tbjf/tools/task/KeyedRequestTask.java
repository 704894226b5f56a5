/*
 * Generic worker. start signs the name and value pairs through SignedParams, builds a task with
 * the resulting lists and runs it on a new thread. run then picks one of ApiClient's three answer
 * shapes from shape and posts it to the handler under the caller's key.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;

import java.util.ArrayList;

/**
 * Runs one request and posts its answer under the Bundle key the screen's handler reads: the raw
 * text (STRING), or wrapped as element 0 of a list, the flat map (MAP) or the rows (LIST).
 */
public class KeyedRequestTask implements Runnable {
	/**
	 * Only STRING and MAP are tested by value: any other int, not just LIST, makes run use
	 * requestList.
	 */
	public static final int MAP = 0;
	public static final int LIST = 1;
	public static final int STRING = 2;

	private Context context;
	private MyApplication app;
	private Handler handler;
	private ArrayList<String> names;
	private ArrayList<String> values;
	private String key;
	private int shape;

	public KeyedRequestTask(Context context, MyApplication app, Handler handler, ArrayList<String> names,
			ArrayList<String> values, String key, int shape) {
		this.context = context;
		this.app = app;
		this.handler = handler;
		this.names = names;
		this.values = values;
		this.key = key;
		this.shape = shape;
	}

	/**
	 * Signs the given name, value pairs with the stored token, the app id, the service and the
	 * sign type, and runs the request on a new thread.
	 */
	public static void start(Context context, Handler handler, String key, int shape, String service, String... pairs) {
		SignedParams params = SignedParams.withToken(context, service, pairs);
		// The cast requires the context's application object to be a MyApplication. Each call
		// starts its own thread, so answers from several starts reach the handler in completion
		// order, not call order.
		new Thread(new KeyedRequestTask(context, (MyApplication) context.getApplicationContext(), handler,
				params.names, params.values, key, shape)).start();
	}

	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(context, app);
		Bundle bundle = new Bundle();
		if (shape == STRING) {
			bundle.putString(key, apiClient.requestString(names, values));
		} else {
			// Wrapping the answer as element 0 lets the receiver read MAP and LIST answers the
			// same way under key.
			ArrayList result = new ArrayList();
			result.add(shape == MAP ? apiClient.requestHashMap(names, values) : apiClient.requestList(names, values));
			bundle.putParcelableArrayList(key, result);
		}
		Message message = new Message();
		message.setData(bundle);
		// The message's what stays 0, so the handler tells answers apart only by the bundle key.
		handler.sendMessage(message);
	}
}
