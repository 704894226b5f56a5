/*
 * Lists the user's tenders or upcoming repayments in a two-tab pull-to-refresh list. investMode
 * selects the tab, and with it the service name, the page counter used and the flag passed to
 * ListQueryTaskD. tabType is sent as the "type" parameter. loadData restarts the current tab at
 * page 1, and loadPage requests that tab's current page on a new thread. The answer comes back
 * through TenderRecordListHandler.
 */
package com.app.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.ListQueryTaskD;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 投资记录 (old): the user's tenders (tabType "4") and the repayments still to come (tabType "2").
 */
public class MyTenderRecordListAct extends Activity {
	TextView headerLeftText, headerRightText, investTab, repaymentTab;
	boolean investMode = true;
	String tabType = "4";
	/**
	 * One list per tab plus cachedList; the adapter starts on investList.
	 */
	List<Map<String, String>> investList = new ArrayList<Map<String, String>>(), repaymentList = new ArrayList<Map<String, String>>(),
			cachedList = new ArrayList<Map<String, String>>();
	/**
	 * The counters are 1-based and kept apart, so each tab keeps its own page.
	 */
	int investPage = 1, repaymentPage = 1;
	TenderRecordAdapter adapter;
	PullToRefreshListView refreshView;
	private final TenderRecordListHandler handler = new TenderRecordListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_tender_record_gai);
		((TextView) findViewById(R.id.actionbar_side_name)).setText("投资记录");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new TenderRecordBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new TenderRecordFinishListener(this));
		investTab = (TextView) findViewById(R.id.tender_record_left_tab);
		repaymentTab = (TextView) findViewById(R.id.tender_record_right_tab);
		investTab.setText("投资记录");
		repaymentTab.setText("回款计划");
		investTab.setOnClickListener(new TenderRecordInvestTabListener(this));
		repaymentTab.setOnClickListener(new TenderRecordRepaymentTabListener(this));
		headerLeftText = (TextView) findViewById(R.id.tender_record_left_header);
		headerRightText = (TextView) findViewById(R.id.tender_record_right_header);
		refreshView = (PullToRefreshListView) findViewById(R.id.tender_record_list);
		// BOTH allows pulling down and pulling up, and both are reported to
		// TenderRecordRefreshListener.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new TenderRecordRefreshListener(this));
		refreshView.setOnItemClickListener(new TenderRecordItemClickListener(this));
		adapter = new TenderRecordAdapter(this, investList, investMode);
		refreshView.setAdapter(adapter);
		// Simulates a tap on the investment tab so its listener runs just as it would for a user
		// tap.
		investTab.performClick();
	}

	/** The first page of the tab shown. */
	void loadData() {
		// Only the counter of the tab shown is reset; the other tab keeps its page.
		if (investMode) {
			investPage = 1;
		} else {
			repaymentPage = 1;
		}
		loadPage();
	}

	void loadPage() {
		// When offline, only a toast is shown: there is no request and the page counters stay
		// unchanged.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			showToast("请检查网络连接是否正常");
			return;
		}
		// Example: in repayment mode at repaymentPage 3 the call signs myRepayRecord with page "3"
		// and the task gets flag "1". Invest mode gives myTenderRecord and flag "0".
		SignedParams params = SignedParams.withToken(this, investMode ? "myTenderRecord" : "myRepayRecord", "type", tabType,
				"page", (investMode ? investPage : repaymentPage) + "");
		new Thread(new ListQueryTaskD(this, MyApplication.getInstance(), handler, params.names, params.values, investMode ? "0" : "1")).start();
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
