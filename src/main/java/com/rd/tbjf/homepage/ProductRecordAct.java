/*
 * Lists the investment records of one product, whose id comes from the PRODUCT_ID extra, with
 * paging in both pull directions. onCreate wires the action bar and the list, shows the loading
 * dialog, and calls loadRecords. loadRecords sends a signed productTenderList request for
 * productId and page on a new thread and gives ProductRecordHandler the reply. appendRecords
 * replaces records on page 1 and appends on later pages. recordLayout and emptyLayout are held as
 * fields for switching between the list and the empty state.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.rd.tbjf.tools.task.ListRequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 投资记录：一个产品的投资人、时间和金额，下拉刷新、上拉加载更多
 */
public class ProductRecordAct extends Activity {

	/**
	 * page is read both by loadRecords when sending and by appendRecords when the reply lands. It
	 * must still hold the requested page when the reply arrives, or rows are placed wrongly.
	 */
	int page = 1;
	/**
	 * records is the same list object given to ProductMoreAdapter, so appendRecords changes what
	 * the adapter reads.
	 */
	List<Map<String, String>> records = new ArrayList<Map<String, String>>();
	ProductMoreAdapter adapter;
	PullToRefreshListView refreshListView;
	View recordLayout, emptyLayout;
	Dialog progressDialog;

	private String productId;
	private Handler handler = new ProductRecordHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_record);
		// productId is null when the extra is missing.
		productId = getIntent().getStringExtra(Constants.PRODUCT_ID);
		((TextView) findViewById(R.id.actionbar_side_name)).setText(R.string.product_record_title);
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new ProductRecordFinishClickListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new ProductRecordCloseClickListener(this));
		recordLayout = findViewById(R.id.product_record_layout);
		emptyLayout = findViewById(R.id.product_record_empty);
		refreshListView = (PullToRefreshListView) findViewById(R.id.product_record_list);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new ProductRecordRefreshListener(this));
		refreshListView.setOnItemClickListener(new ProductRecordItemClickListener(this));
		// The adapter is created after the list view is wired but before the first load, so it
		// starts on the empty records list.
		adapter = new ProductMoreAdapter(this, records);
		refreshListView.setAdapter(adapter);
		progressDialog = new LoadingHelper().showLoading(this, getString(R.string.loading));
		loadRecords();
	}

	void loadRecords() {
		// Without a network, only a toast appears. No dialog is shown and no request is sent.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			showMessage(Constants.MSG_NO_NETWORK);
			return;
		}
		MyApplication application = (MyApplication) getApplication();
		// page is sent as a decimal string, so page 3 goes out as "3".
		SignedParams params = new SignedParams(application, "productTenderList", Constants.PRODUCT_ID, productId, "pageNum",
				page + "");
		progressDialog.show();
		new Thread(new ListRequestTask(this, application, handler, params.names, params.values)).start();
	}

	/** 第一页的结果替换列表，之后的页追加在后面 */
	void appendRecords(List<Map<String, String>> list) {
		if (page == 1) {
			records.clear();
		}
		records.addAll(list);
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
