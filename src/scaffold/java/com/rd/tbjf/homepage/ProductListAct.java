// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

public class ProductListAct extends Activity {

	List<Map<String, String>> productList;
	ProductListAdapter adapter;
	PullToRefreshListView listView;
	Dialog loadingDialog;
	int pageNum;
	String sortType;
	PopupWindow productId;
	TextView sortArrow;
	View linearWebView;

	void addProducts(List<Map<String, String>> list) {
		throw new UnsupportedOperationException("not written yet");
	}

	void loadProducts() {
		throw new UnsupportedOperationException("not written yet");
	}

	void refreshSortView() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToastMsg(String message) {
		throw new UnsupportedOperationException("not written yet");
	}
}
