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
import com.rd.tbjf.custom.SignBuilder;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.ListLoadTask3;

import java.util.ArrayList;

/**
 * 提现记录: the user's withdrawals, a page at a time.
 */
public class CrashRecordActivity extends Activity implements View.OnClickListener {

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
		if (!ErrorMessages.isNetworkAvailable(this)) {
			Toast.makeText(this, "请检查网络连接是否正常", Toast.LENGTH_SHORT).show();
			return;
		}
		MyApplication app = MyApplication.getInstance();
		String token = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_TOKEN, "");
		String[] names = { Constants.KEY_TOKEN, Constants.KEY_APP_ID, Constants.KEY_SERVICE, Constants.KEY_SIGN_ALGORITHM, "page" };
		String[] values = { token, MyApplication.appId, "cashRecord", app.signAlgorithm, String.valueOf(pageIndex) };
		ArrayList<String> nameList = new ArrayList<String>();
		ArrayList<String> valueList = new ArrayList<String>();
		String[] pairs = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			nameList.add(names[i]);
			valueList.add(values[i]);
			pairs[i] = names[i] + "=" + values[i];
		}
		nameList.add(Constants.KEY_SIGN);
		valueList.add(new SignBuilder().sign(pairs));
		new Thread(new ListLoadTask3(this, app, handler, nameList, valueList)).start();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
