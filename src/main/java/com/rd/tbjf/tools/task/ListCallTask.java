/*
 * Runnable that builds a new ApiClient and passes two string lists to callWithLists. It takes no
 * Handler and returns nothing to its caller.
 */
package com.rd.tbjf.tools.task;

import android.content.Context;

import com.rd.tbjf.custom.MyApplication;

import java.util.ArrayList;

public class ListCallTask implements Runnable
{
	private ArrayList<String> firstList;
	private ArrayList<String> secondList;
	private Context context;
	private MyApplication app;
	
	public ListCallTask(Context context, MyApplication app, ArrayList<String> firstList, ArrayList<String> secondList) {
		this.context = context;
		this.app = app;
		this.firstList = firstList;
		this.secondList = secondList;
	}

	/**
	 * The lists are passed as stored, so edits the caller makes before this runs are visible to
	 * callWithLists.
	 */
	@Override
	public void run() {
		ApiClient apiClient = new ApiClient(this.context, this.app);
		apiClient.callWithLists(this.firstList, this.secondList);
	}
}
