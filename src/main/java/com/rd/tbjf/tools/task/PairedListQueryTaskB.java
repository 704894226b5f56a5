/*
 * Fetches a list of maps via queryPairedListB on a new ApiClient and hands it to the Handler under
 * Constants.KEY_PAIRED_LIST_B.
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

public class PairedListQueryTaskB implements Runnable{
	private Handler handler;
	private ArrayList<String> firstList;
	private MyApplication app;
	private Context context;
	private ArrayList<String> secondList;

	public PairedListQueryTaskB(Context context,MyApplication app,Handler handler,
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
		// The lists are passed unchanged; the calling thread blocks here until the query returns.
		List<Map<String,String>> maps = (new ApiClient(context,app))
				.queryPairedListB(firstList,secondList);
		Message msg = new Message();
		Bundle data = new Bundle();
		ArrayList lists = new ArrayList();
		// The list of maps is nested whole as the single element, index 0, of the raw list that
		// putParcelableArrayList accepts; what is left at 0.
		lists.add(maps);
		data.putParcelableArrayList(Constants.KEY_PAIRED_LIST_B,lists );
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
