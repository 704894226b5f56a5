/*
 * Shows all products in a pull-to-refresh list with paging in both directions. The back buttons
 * and sort bar of the shared product_list layout are hidden. onCreate shows the loading dialog and
 * calls loadData, which sends a signed productList request for the current page on a new thread.
 * ProductListGaiHandler gets the reply and passes rows through appendItems.
 * ProductListGaiRefreshListener moves page and calls loadData again, and
 * ProductListGaiItemClickListener reads productList to open a detail page.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.ListSearchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产品列表（改版）：全部产品，下拉刷新、上拉加载更多，点击打开网页版详情
 */
public class ProductListGaiAct extends Activity {

	List<Map<String, String>> productList = new ArrayList<Map<String, String>>();
	ProductGaiListAdapter adapter;
	PullToRefreshListView refreshListView;
	Dialog progressDialog;
	/**
	 * page is 1-based. appendItems reads it when the reply arrives, not when the request is sent,
	 * to choose between replacing and appending.
	 */
	int page = 1;

	private MyApplication application;
	private Handler handler = new ProductListGaiHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_list);
		application = (MyApplication) getApplication();
		((TextView) findViewById(R.id.actionbar_side_name)).setText(R.string.product_list_title);
		// The layout is shared with ProductListAct, so its back buttons and sort bar are hidden
		// here instead of being wired.
		findViewById(R.id.actionbar_side_left_iconfont).setVisibility(android.view.View.GONE);
		findViewById(R.id.actionbar_side_left).setVisibility(android.view.View.GONE);
		findViewById(R.id.product_list_sort).setVisibility(android.view.View.GONE);
		refreshListView = (PullToRefreshListView) findViewById(R.id.product_list_view);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new ProductListGaiRefreshListener(this));
		// The adapter gets the same productList object, and the handler passes it again through
		// setItems after each append.
		adapter = new ProductGaiListAdapter(this, productList);
		refreshListView.setAdapter(adapter);
		refreshListView.setOnItemClickListener(new ProductListGaiItemClickListener(this));
		progressDialog = new LoadingHelper().showLoading(this, getString(R.string.loading));
		loadData();
	}

	/** 第一页的结果替换列表，之后的页追加在后面 */
	static void appendItems(ProductListGaiAct activity, List<Map<String, String>> list) {
		if (activity.page == 1) {
			activity.productList.clear();
		}
		activity.productList.addAll(list);
	}

	static void showMessage(ProductListGaiAct activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	void loadData() {
		// Without a network, only a toast appears. No dialog is shown and no request is sent.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			showMessage(this, Constants.MSG_NO_NETWORK);
			return;
		}
		// Only pageNum is sent, with no product type or sort order. For example, page 2 is sent as
		// "2".
		SignedParams params = new SignedParams(application, "productList", "pageNum", page + "");
		progressDialog.show();
		new Thread(new ListSearchTask(this, application, handler, params.names, params.values)).start();
	}
}
