/*
 * Carries the answer for one page of red packets or awards to RedpacketsAct.showRows, together
 * with the list and page fixed when the request started.
 */
package com.app.my;

import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;

import java.util.List;
import java.util.Map;

/**
 * The answer of one page of red packets or awards: its rows go into the list it was asked for.
 */
class RedpacketsListHandler extends Handler {
	final RedpacketsAct activity;
	private final List<Map<String, String>> list;
	private final int page;

	RedpacketsListHandler(RedpacketsAct activity, List<Map<String, String>> list, int page) {
		this.activity = activity;
		this.list = list;
		this.page = page;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// The rows are the first element of the parcelable list under KEY_LIST, cast unchecked to
		// a list of string maps.
		activity.showRows(list, page,
				(List<Map<String, String>>) msg.getData().getParcelableArrayList(Constants.KEY_LIST).get(0));
	}
}
