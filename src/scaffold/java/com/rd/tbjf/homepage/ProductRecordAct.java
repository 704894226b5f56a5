// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

public class ProductRecordAct extends Activity {

	int page;
	List<Map<String, String>> records;
	ProductMoreAdapter adapter;
	PullToRefreshListView refreshListView;
	View recordLayout, emptyLayout;
	Dialog progressDialog;

	void loadRecords() {
		throw new UnsupportedOperationException("not written yet");
	}

	void appendRecords(List<Map<String, String>> list) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
