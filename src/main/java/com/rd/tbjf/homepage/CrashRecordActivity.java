/*
 * Shows the user's withdrawal records in a pull-to-refresh list, one page per request. onCreate
 * builds the list with its adapter and refresh listener, shows the loading dialog, then calls
 * loadRecords. loadRecords signs a cashRecord request with the user's token for the page in
 * pageIndex and runs it on a new thread, and RecordListHandler receives the answer for this
 * activity.
 */
package com.rd.tbjf.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.ListLoadTask3;

/**
 * 提现记录: the user's withdrawals, a page at a time.
 */
public class CrashRecordActivity extends Activity implements View.OnClickListener {

	/**
	 * Page sent on the next loadRecords call; it starts at 1, and whatever changes it before that
	 * call picks the page fetched.
	 */
	int pageIndex = 1;
	CashRecordAdapter adapter;
	PullToRefreshListView listView;
	View emptyView;
	Dialog progressDialog;
	private RecordListHandler handler;

	public static void start(Context context) {
		context.startActivity(new Intent(context, CrashRecordActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_cash_record);
		((TextView) findViewById(R.id.actionbar_side_name)).setText("提现记录");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(this);
		emptyView = findViewById(R.id.cash_record_empty);
		listView = (PullToRefreshListView) findViewById(R.id.cash_record_list);
		// BOTH lets the list be pulled from either end, and each pull goes to
		// CrashRecordRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new CashRecordAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new CrashRecordRefreshListener(this));
		handler = new RecordListHandler(this);
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
		progressDialog.show();
		loadRecords();
	}

	void loadRecords() {
		// Without a network only a toast appears, and no request starts.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
			return;
		}
		MyApplication app = MyApplication.getInstance();
		SignedParams params = SignedParams.withToken(this, "cashRecord", "page", String.valueOf(pageIndex));
		new Thread(new ListLoadTask3(this, app, handler, params.names, params.values)).start();
	}

	/**
	 * Only the action-bar back icon is given this listener, so any click closes the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
