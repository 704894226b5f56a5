/*
 * onCreate binds an empty bankList to MyBankAdapter and prepares the handler and the loading
 * dialog. onResume, which also runs right after onCreate, shows the dialog and requests
 * bankCardList each time the screen appears. realName is read once from shared preferences, and is
 * "" when absent.
 */
package com.app.my;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.tools.Constants;
import com.app.tools.SlideListView;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.KeyedRequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的银行卡 (old): the user's cards, and adding one.
 */
public class MyBankAct extends KeyPatternActivity {
	String realName;
	MyBankAdapter adapter;
	/**
	 * The same instance is handed to the adapter, so the answer must be merged into it in place.
	 */
	List<Map<String, String>> bankList = new ArrayList<Map<String, String>>();
	View listContainer, emptyView;
	SlideListView listView;
	int selectedTab;
	Dialog progressDialog;
	private BankListResultHandler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_bank);
		BankScreens.titleBar(this, "我的银行卡", new BankCloseListener(this), new BankBackListener(this));
		// Read only in onCreate, so a name stored later is not seen until the activity is created
		// again.
		realName = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_REAL_NAME, "");
		listContainer = findViewById(R.id.my_bank_list_layout);
		emptyView = findViewById(R.id.my_bank_empty);
		listView = (SlideListView) findViewById(R.id.my_bank_list);
		adapter = new MyBankAdapter(this, bankList);
		listView.setAdapter(adapter);
		findViewById(R.id.my_bank_add).setOnClickListener(new AddBankClickListener(this));
		resultHandler = new BankListResultHandler(this);
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
	}

	/** Read again on every return, so a card just added shows. */
	@Override
	protected void onResume() {
		super.onResume();
		// The dialog was built in onCreate and is only shown here.
		progressDialog.show();
		KeyedRequestTask.start(this, resultHandler, Constants.KEY_BANK_LIST, KeyedRequestTask.LIST, "bankCardList");
	}

	/** Scrolls to the card last chosen. */
	void showTab(int tab) {
		listView.setSelection(tab);
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
