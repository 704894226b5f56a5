// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CrashRecordActivity extends Activity {

	int pageIndex, pageNo;
	CashRecordAdapter adapter;
	PullToRefreshListView listView;
	View emptyView;
	Dialog progressDialog;

	public static void start(Context context) {
		throw new UnsupportedOperationException("not written yet");
	}

	void loadRecords() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
