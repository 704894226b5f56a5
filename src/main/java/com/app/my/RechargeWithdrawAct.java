/*
 * Lists recharge and withdrawal records in one pull-to-refresh list, one tab at a time. recordType
 * selects the tab, and each tab keeps its own row list and page number, so switching tabs does not
 * lose the other tab's rows or page. loadRecords shows the loading dialog and starts a
 * KeyedRequestTask for the current tab's page, which answers to RechargeWithdrawDataHandler.
 * appendRecords adds a returned page to the list of whichever tab recordType names at that moment.
 */
package com.app.my;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.tools.Constants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.KeyedRequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值提现记录: two tabs, recharges ("0") and withdrawals ("1"), ten a page.
 */
public class RechargeWithdrawAct extends KeyPatternActivity {
	RechargeRecordAdapter adapter;
	List<Map<String, String>> rechargeRecords = new ArrayList<Map<String, String>>();
	List<Map<String, String>> withdrawRecords = new ArrayList<Map<String, String>>();
	/**
	 * Holds a result list between the request and its use, and stays null until assigned.
	 */
	List<Map<String, String>> resultList;
	/**
	 * Both pages start at 1 and are sent as the page parameter of their own tab's request.
	 */
	int rechargePage = 1, withdrawPage = 1;
	String recordType = "0";
	View rechargeTab, withdrawTab;
	PullToRefreshListView refreshListView;
	Dialog progressDialog;
	private RechargeWithdrawDataHandler dataHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recharge_withdraw);
		BankScreens.titleBar(this, "充值提现记录", new RechargeWithdrawCloseListener(this), new RechargeWithdrawBackListener(this));
		rechargeTab = findViewById(R.id.rw_tab_recharge);
		withdrawTab = findViewById(R.id.rw_tab_withdraw);
		rechargeTab.setOnClickListener(new RechargeWithdrawFirstTabListener(this));
		withdrawTab.setOnClickListener(new RechargeWithdrawSecondTabListener(this));
		refreshListView = (PullToRefreshListView) findViewById(R.id.rw_list);
		// Mode.BOTH allows both pull-down and pull-up refresh gestures on the list.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new RechargeWithdrawRefreshListener(this));
		// The adapter starts on the recharge list with type "0", matching the initial recordType.
		adapter = new RechargeRecordAdapter(this, rechargeRecords, recordType);
		refreshListView.getRefreshableView().setAdapter(adapter);
		dataHandler = new RechargeWithdrawDataHandler(this);
		// The dialog is created once here and shown again on every loadRecords call.
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
		loadRecords();
	}

	/** Rows of the page just read, added to the current tab's list. */
	void appendRecords(List<Map<String, String>> records) {
		("0".equals(recordType) ? rechargeRecords : withdrawRecords).addAll(records);
	}

	void loadRecords() {
		progressDialog.show();
		if ("0".equals(recordType)) {
			// Recharges answer under Constants.RECHARGE_RESULT and withdrawals under
			// WITHDRAW_RESULT, each with its own page. For example, rechargePage 2 is sent as "2".
			KeyedRequestTask.start(this, dataHandler, Constants.RECHARGE_RESULT, KeyedRequestTask.LIST, "rechargeRecords",
					"page", String.valueOf(rechargePage));
		} else {
			KeyedRequestTask.start(this, dataHandler, Constants.WITHDRAW_RESULT, KeyedRequestTask.LIST, "withdrawRecords",
					"page", String.valueOf(withdrawPage));
		}
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
