// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

public class ProductListGaiAct extends Activity {

	List<Map<String, String>> productList;
	ProductGaiListAdapter adapter;
	PullToRefreshListView refreshListView;
	Dialog progressDialog;
	int page;

	static void appendItems(ProductListGaiAct activity, List<Map<String, String>> list) {
		throw new UnsupportedOperationException("not written yet");
	}

	static void showMessage(ProductListGaiAct activity, String message) {
		throw new UnsupportedOperationException("not written yet");
	}

	void loadData() {
		throw new UnsupportedOperationException("not written yet");
	}
}
