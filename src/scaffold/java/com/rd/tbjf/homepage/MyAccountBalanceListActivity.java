// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyAccountBalanceListActivity extends Activity {

	int page;
	boolean hasMore;
	AccountBalanceAdapter adapter;
	PullToRefreshListView listView;
	View emptyView;
	Dialog progressDialog;

	public static void start(Context context) {
		throw new UnsupportedOperationException("not written yet");
	}

	void loadData() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(Context context, String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
