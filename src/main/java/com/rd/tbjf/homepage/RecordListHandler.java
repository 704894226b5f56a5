/*
 * Handles the reply to a record list request: it dismisses the progress dialog and reads a list of
 * string maps whose first map carries resultCode and errorCode. On success it loads the list into
 * the activity's adapter and shows either the list or the empty view. On failure, token errors
 * send the user to the login screen and other errors show a toast or message. The activity's
 * pull-to-refresh is marked complete in every case.
 */
package com.rd.tbjf.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.login.LoginGaiAct;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 记录列表请求结果的Handler
class RecordListHandler extends Handler {

	final CrashRecordActivity activity;

	RecordListHandler(CrashRecordActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// Only element 0 of the bundled list is read; if the list is absent, only the refresh
		// completion at the end runs.
		ArrayList data = msg.getData()
				.getParcelableArrayList(Constants.KEY_RECORD_LIST);
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		if (data != null) {
			// The first map is the status record, and the whole list, including that map, is what
			// the adapter receives.
			List<Map<String, String>> list = (List<Map<String, String>>) data.get(0);
			Map<String, String> map = list.get(0);
			String resultCode = map.get("resultCode");

			System.out.println("resultCode = " + resultCode);
			if (resultCode.equals("1")) { // 1表示请求服务器成功，有返回值，0表示不成功
				if (activity.adapter != null) {
					// Page 1 replaces the adapter contents, while page 2 or later appends, so
					// earlier records stay visible.
					if (activity.pageIndex > 1) {
						activity.adapter.addRecords(list);
					} else {
						activity.adapter.setRecords(list);
					}
				}
				// Visibility follows the adapter's total count, not this reply's size, so an
				// appended empty page still shows the list.
				if (activity.adapter.getCount() > 0) {
					activity.emptyView.setVisibility(View.GONE);
					activity.listView.setVisibility(View.VISIBLE);
				} else {
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.GONE);
				}
			} else {
				// 0表示不成功
				MyApplication myApplication = MyApplication.getInstance();
				String errorCode = map.get("errorCode");
				if (errorCode.equals("TOKEN_NOT_EXIST")) {
					Toast.makeText(activity,
							"身份证验证不存在,请重新登录", Toast.LENGTH_SHORT)
							.show();
					Intent intent15 = new Intent(activity,
							LoginGaiAct.class);
					activity.startActivity(intent15);
					// Resets the app-wide page index to 0 and switches the shared tab host to that
					// first tab behind the login screen.
					myApplication.pageIndex = 0;
					myApplication.tabHost
							.setCurrentTab(myApplication.pageIndex);
				} else if (errorCode.equals("TOKEN_EXPIRED")) {
					Intent intent16 = new Intent(activity,
							LoginGaiAct.class);
					activity.startActivity(intent16);
					myApplication.pageIndex = 0;
					myApplication.tabHost
							.setCurrentTab(myApplication.pageIndex);
				} else if (TextUtils.equals(errorCode, "no") && activity.adapter.getCount() == 0) {
					// no records at all: the empty view, as for an empty page
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.GONE);
				} else if (TextUtils.equals(errorCode, "no")) {
					// Records are already shown here, so the empty reply only reports that nothing
					// was returned.
					activity.showMessage("没有数据可获取");
				} else {
					// Any other error code is mapped to readable text by ErrorMessages.
					Toast.makeText(activity, ErrorMessages.getErrorMessage(map
							.get("errorCode")), Toast.LENGTH_LONG).show();
				}
			}
		}
		// Runs even when no list arrived, so the refresh indicator always stops.
		activity.listView.onRefreshComplete();
	}
}
