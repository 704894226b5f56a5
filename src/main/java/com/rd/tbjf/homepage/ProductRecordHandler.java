/*
 * Handles the reply to a ProductRecordAct page request. It dismisses the progress dialog if it is
 * showing, then reads the first element of the RESULT list as a list of string maps. The first map
 * holds resultCode and errorCode. Depending on those, the rows are appended and the adapter
 * rebound, or the empty layout is shown.
 */
package com.rd.tbjf.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ProductRecordHandler extends Handler {

	final ProductRecordAct activity;

	ProductRecordHandler(ProductRecordAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		ArrayList resultList = data
				.getParcelableArrayList(Constants.RESULT);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

		if (resultList != null) {
			// The first map doubles as the status entry, and the whole list, that map included, is
			// passed to appendRecords on success.
			List<Map<String, String>> list = (List<Map<String, String>>) resultList.get(0);
			Map<String, String> resultMap = list.get(0);
			String result = resultMap.get("resultCode");
			System.out.println("resultCode = " + result);
			if (result.equals("1")) {
				activity.appendRecords(list);
				activity.adapter.setItems(activity.records);
			} else {
				String errorCode = resultMap.get("errorCode");
				// errorCode "no" hides the list only when nothing has been loaded yet, so an empty
				// later page keeps earlier rows on screen and shows no message. Any other code
				// hides the list and shows the matching text from ErrorMessages.
				if (errorCode.equals("no")) {
					if (activity.records.size() == 0) {
						activity.recordLayout.setVisibility(View.GONE);
						activity.emptyLayout.setVisibility(View.VISIBLE);
					}
				} else {
					activity.recordLayout.setVisibility(View.GONE);
					activity.emptyLayout.setVisibility(View.VISIBLE);
					activity.showMessage(ErrorMessages.getMessage(errorCode));
				}
			}
		}
		// Also reached when resultList is null, so the refresh indicator is stopped in that case
		// too.
		activity.refreshListView.onRefreshComplete();
		super.handleMessage(msg);
	}

}
