/*
 * Reads the first element of the list under LIST_LOAD_RESULT as the rows. The resultCode of the
 * first row decides the outcome: on "1" all rows are appended and the adapter refreshed, and
 * otherwise that first row is passed to ErrorMessages.
 */
package com.rd.tbjf.more;

import android.os.Handler;
import android.os.Message;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.List;
import java.util.Map;

/**
 * The campaigns from the server fill MoreActiveAct's list; a failed answer shows its error.
 */
class MoreActiveHandler extends Handler {
	final MoreActiveAct activity;

	MoreActiveHandler(MoreActiveAct activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		List<Map<String, String>> rows = (List<Map<String, String>>) msg.getData()
				.getParcelableArrayList(Constants.LIST_LOAD_RESULT).get(0);
		if ("1".equals(rows.get(0).get("resultCode"))) {
			activity.actives.addAll(rows);
			activity.adapter.notifyDataSetChanged();
		} else {
			ErrorMessages.handleErrorResult(rows.get(0), activity);
		}
	}
}
