/*
 * Shows one of two record pairs in a pull-to-refresh list, chosen once from the isFlag extra. With
 * it, the tenders are loaded through ListQueryTask and the wallet records through ListQueryTaskB.
 * Without it, repayments are loaded through ListQueryTask2, with tabType choosing received ("1")
 * or pending. Every load goes through sign(), which checks the network, rebuilds the shared params
 * field and shows progressDialog. getData then merges each page into the list of the tab shown,
 * and updateEmptyView switches between the list and the empty view.
 */
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.app.R;
import com.rd.tbjf.custom.MyApplication;
import com.rd.tbjf.custom.SignedParams;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.tbjf.tools.task.ListQueryTask;
import com.rd.tbjf.tools.task.ListQueryTask2;
import com.rd.tbjf.tools.task.ListQueryTaskB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 投资记录 / 回款记录. With isFlag the tabs are the tenders and the wallet records; without it,
 * the repayments still to come (tabType "2") and those received (tabType "1").
 */
public class MyTenderRecordListGaiAct extends Activity {
	/**
	 * Plain static ints, not constants. listMode holds one of them and decides which has-items
	 * flag updateEmptyView reads.
	 */
	static int MODE_TENDER = 1, MODE_PROJECT = 2;
	int listMode = MODE_TENDER;
	boolean isProjectTab, isPagedTab = true, hasTenderItems, hasProjectItems;
	/**
	 * "2" is the default tabType, and sign() sends it as "type". In loadTenderPage and getData,
	 * "1" selects the repaid list and repaidPage.
	 */
	String tabType = "2", token;
	List<Map<String, String>> projectList = new ArrayList<Map<String, String>>(), pendingList = new ArrayList<Map<String, String>>(),
			repaidList = new ArrayList<Map<String, String>>();
	int tenderPage = 1, projectPage = 1, repaidPage = 1, pendingPage = 1;
	TextView leftHeaderText, rightHeaderText, leftTab, rightTab;
	View contentView, emptyView;
	ListView listView;
	TenderRecordGaiAdapter tenderAdapter;
	BaoBaoRecordAdapter projectAdapter;
	PullToRefreshListView refreshView;
	Dialog progressDialog;
	private Handler handler;
	private SignedParams params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_tender_record_gai);
		isProjectTab = getIntent().getBooleanExtra("isFlag", false);
		// An empty string when no token is stored, and it is then sent as is.
		token = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).getString(Constants.KEY_TOKEN, "");
		((TextView) findViewById(R.id.actionbar_side_name)).setText(isProjectTab ? "投资记录" : "回款记录");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new GaiBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new GaiCloseListener(this));
		leftTab = (TextView) findViewById(R.id.tender_record_left_tab);
		rightTab = (TextView) findViewById(R.id.tender_record_right_tab);
		leftTab.setText(isProjectTab ? "定期投资" : "待回款");
		rightTab.setText(isProjectTab ? "钱包投资" : "已回款");
		leftTab.setOnClickListener(new GaiPendingTabClickListener(this));
		rightTab.setOnClickListener(new GaiTenderTabClickListener(this));
		leftHeaderText = (TextView) findViewById(R.id.tender_record_left_header);
		rightHeaderText = (TextView) findViewById(R.id.tender_record_right_header);
		contentView = findViewById(R.id.tender_record_content);
		emptyView = findViewById(R.id.tender_record_empty);
		refreshView = (PullToRefreshListView) findViewById(R.id.tender_record_list);
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new TenderRecordGaiRefreshListener(this));
		refreshView.setOnItemClickListener(new GaiItemClickListener(this));
		listView = refreshView.getRefreshableView();
		// The list starts on pendingList through tenderAdapter; projectAdapter is built but not
		// set here.
		tenderAdapter = new TenderRecordGaiAdapter(this, pendingList, isProjectTab);
		projectAdapter = new BaoBaoRecordAdapter(this);
		refreshView.setAdapter(tenderAdapter);
		handler = new TenderRecordHandler(this);
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
		// Simulates a tap on the left tab so its listener runs as it would for a user tap.
		leftTab.performClick();
	}

	/** The tenders (with isFlag) or the repayments of the tab shown, at its page. */
	void loadTenderPage() {
		// && short-circuits here. With isFlag, sign runs once; if it fails offline, the else-if's
		// !isProjectTab is false, so there is no second sign and no second toast.
		if (isProjectTab && sign("myTenderRecord", tenderPage)) {
			new Thread(new ListQueryTask(this, MyApplication.getInstance(), handler, params.names, params.values)).start();
		} else if (!isProjectTab && sign("myRepayRecord", "1".equals(tabType) ? repaidPage : pendingPage)) {
			new Thread(new ListQueryTask2(this, MyApplication.getInstance(), handler, params.names, params.values)).start();
		}
	}

	void loadProjectList() {
		if (sign("myBaobaoRecord", projectPage)) {
			new Thread(new ListQueryTaskB(this, MyApplication.getInstance(), handler, params.names, params.values)).start();
		}
	}

	/** Makes fresh parameter lists of the signed call; false, with a message, when offline. */
	private boolean sign(String service, int page) {
		if (!ErrorMessages.isNetworkAvailable(this)) {
			showMessage("请检查网络连接是否正常");
			return false;
		}
		// Replaces the shared params field, and callers read its names and values right after,
		// before starting their thread. The page is sent as text, so page 3 becomes "3".
		params = new SignedParams(MyApplication.getInstance(), service, Constants.KEY_TOKEN, token, "type", tabType, "page", page + "");
		// Shown before every request; nothing in this class hides it.
		progressDialog.show();
		return true;
	}

	/** Adds a page of rows to the list of the tab shown; its first page replaces the list. */
	void getData(List<Map<String, String>> data) {
		// Makes the same choice as loadTenderPage: projectList with isFlag, otherwise repaidList
		// when tabType is "1", otherwise pendingList.
		List<Map<String, String>> rows = isProjectTab ? projectList : "1".equals(tabType) ? repaidList : pendingList;
		// With isFlag the page read is tenderPage, not projectPage.
		int page = isProjectTab ? tenderPage : "1".equals(tabType) ? repaidPage : pendingPage;
		// Example: pending page 1 with 10 rows replaces the list with those 10 rows. Page 2 with
		// 10 more appends them, giving 20.
		if (page <= 1) {
			rows.clear();
		}
		rows.addAll(data);
		// Set even for an empty page and whichever list was filled.
		hasTenderItems = true;
		updateEmptyView();
	}

	void updateEmptyView() {
		// Without isFlag the content always shows. With it, listMode chooses the flag:
		// MODE_PROJECT with hasProjectItems false shows emptyView and hides contentView.
		boolean hasItems = !isProjectTab || (listMode == MODE_TENDER ? hasTenderItems : hasProjectItems);
		contentView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
		emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
	}

	void onLoadFinished() {
		updateEmptyView();
	}

	void showMessage(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
