/*
 * Shows the account's balance records in a pull-to-refresh list, fetched one page per request.
 * onCreate sets up the list, its adapter and AccountBalanceRefreshListener, shows the loading
 * dialog and calls loadData. loadData signs a request for the current page with the user's token
 * and runs AccountBalanceListTask on a new thread, and AccountBalanceHandler handles the answer
 * for this activity.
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
import com.rd.tbjf.tools.task.AccountBalanceListTask;

/**
 * 账户明细: the balance records, a page at a time.
 */
public class MyAccountBalanceListActivity extends Activity implements View.OnClickListener {

	/**
	 * Page number sent by the next loadData call, starting at 1.
	 */
	int page = 1;
	boolean hasMore = true;
	AccountBalanceAdapter adapter;
	PullToRefreshListView listView;
	View emptyView;
	Dialog progressDialog;
	private AccountBalanceHandler handler;

	public static void start(Context context) {
		context.startActivity(new Intent(context, MyAccountBalanceListActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_account_balance_list);
		((TextView) findViewById(R.id.actionbar_side_name)).setText("账户明细");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(this);
		emptyView = findViewById(R.id.account_balance_list_empty);
		listView = (PullToRefreshListView) findViewById(R.id.account_balance_list);
		// Pulling from either end of the list reaches AccountBalanceRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new AccountBalanceAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new AccountBalanceRefreshListener(this));
		handler = new AccountBalanceHandler(this);
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
		progressDialog.show();
		loadData();
	}

	void loadData() {
		// With no network a toast replaces the request, and nothing is sent.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
			return;
		}
		MyApplication app = MyApplication.getInstance();
		SignedParams params = SignedParams.withToken(this, "accountBalanceList", "page", String.valueOf(page));
		new Thread(new AccountBalanceListTask(this, app, handler, params.names, params.values)).start();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/**
	 * The toast is shown on the given context rather than on this activity.
	 */
	void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
