/*
 * Handles the reply to an account balance page request on the handler's thread. It dismisses the
 * progress dialog and reads a status code from the first record map. On success it fills or
 * extends the adapter and switches between the list and the empty view. The activity's page
 * counter decides whether rows are replaced or appended, and an empty page clears hasMore so
 * pulling up stops requesting. Failures are reported with toasts.
 */
package com.rd.tbjf.homepage;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AccountBalanceHandler extends Handler {
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		ArrayList recordList = msg.getData().getParcelableArrayList(Constants.KEY_ACCOUNT_BALANCE_LIST);
		
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
        	activity.progressDialog.dismiss();
		
		if (recordList != null) {
			// The first element of the bundle list is itself the list of record maps, and its
			// first map carries resultCode and errorCode.
			List<Map<String, String>> Map = (List<Map<String, String>>) recordList.get(0);
			Map<String, String> resultCode = Map.get(0);

			String readCode = resultCode.get("resultCode");
			System.out.println("resultCode = " + readCode);

			if (readCode.equals("1")) {
				if ( activity.adapter !=null ) {
					// Page 1 or lower means a pull-down refresh, so the old rows are replaced.
					// Later pages are appended.
					if (activity.page <= 1) {
						activity.adapter.setRecords(Map);
					} else {
						activity.adapter.addRecords(Map);
					}
				}
				if (Map.size() <= 0) {
					activity.hasMore = false;
				}
				if (activity.adapter.getCount() > 0) {
					activity.emptyView.setVisibility(View.GONE);
					activity.listView.setVisibility(View.VISIBLE);
				} else {
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.GONE);
				}

			} else {
				// resultCode有误
				String errorCode = resultCode.get("errorCode");

				// errorCode "no" means everything is loaded, the empty view when nothing was;
				// other codes are mapped to a message.
				if (TextUtils.equals(errorCode, "no") && activity.adapter.getCount() == 0) {
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.GONE);
				} else if (TextUtils.equals(errorCode, "no")) {
					activity.showToast(activity, "已加载全部数据");
				} else {
					String errorMsg = ErrorMessages.getMessage(errorCode);
					activity.showToast(activity, errorMsg);
				}
			}
		}
		// Runs even when the bundle held no list, so the refresh indicator stops for every
		// message.
		activity.listView.onRefreshComplete();
	}
	
	final MyAccountBalanceListActivity activity;

	AccountBalanceHandler(MyAccountBalanceListActivity activity){
		this.activity = activity;
	}	
}
