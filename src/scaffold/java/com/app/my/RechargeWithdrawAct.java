// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

public class RechargeWithdrawAct extends Activity {
	RechargeRecordAdapter adapter;
	List<Map<String, String>> rechargeRecords, withdrawRecords, resultList;
	int rechargePage, withdrawPage;
	String recordType;
	View rechargeTab, withdrawTab;
	PullToRefreshListView refreshListView;
	Dialog progressDialog;

	void appendRecords(List<Map<String, String>> records) {
		throw new UnsupportedOperationException("not written yet");
	}

	void loadRecords() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
