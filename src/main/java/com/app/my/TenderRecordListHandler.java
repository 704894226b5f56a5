/*
 * Handles each list answer for MyTenderRecordListAct. The Bundle key that is present tells invest
 * answers from repayment answers. Successful rows are appended to the matching list, and errors
 * become toasts or open the login screen. The pull-to-refresh always ends.
 */
package com.app.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.login.LoginGaiAct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The answers of MyTenderRecordListAct: invest rows under KEY_LIST_D, repayment rows under
 * KEY_LIST_D_ALT.
 */
class TenderRecordListHandler extends Handler {
	final MyTenderRecordListAct activity;

	TenderRecordListHandler(MyTenderRecordListAct activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		ArrayList<?> invest = msg.getData().getParcelableArrayList(Constants.KEY_LIST_D);
		List<Map<String, String>> rows = (List<Map<String, String>>) (invest != null ? invest
				: msg.getData().getParcelableArrayList(Constants.KEY_LIST_D_ALT)).get(0);
		List<Map<String, String>> list = invest != null ? activity.investList : activity.repaymentList;
		String errorCode = rows.get(0).get("errorCode");
		if ("1".equals(rows.get(0).get("resultCode"))) {
			// Rows are appended, so pages pile up; nothing here clears the list.
			list.addAll(rows);
			// The adapter shows the list of the current mode, which may not be the list just
			// filled.
			activity.adapter.updateData(activity.investMode ? activity.investList : activity.repaymentList, activity.investMode);
		} else if (TextUtils.equals(errorCode, "no_note")) {
			activity.showToast(list.isEmpty() ? "暂无记录" : "没有数据可获取");
		} else if ("TOKEN_NOT_EXIST".equals(errorCode) || "TOKEN_EXPIRED".equals(errorCode)) {
			activity.showToast("身份证验证不存在,请重新登录");
			activity.startActivity(new Intent(activity, LoginGaiAct.class));
		} else {
			activity.showToast(ErrorMessages.getMessage(errorCode));
		}
		activity.refreshView.onRefreshComplete();
	}
}
