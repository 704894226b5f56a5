/*
 * Shows the user's red packets and awards in one pull-to-refresh list with two tabs. tabType is
 * the tab on screen. loadData copies it into listType, picks that tab's list and page, and starts
 * a KeyedRequestTask whose answer goes to a new RedpacketsListHandler bound to that list and page.
 * That handler passes the rows to showRows, which merges them, redraws the visible tab and always
 * sends one message to RedpacketsHandler, with an error text when there is one.
 */
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rd.app.R;
import com.rd.tbjf.data.LoadingHelper;
import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.app.tools.FinalVariable;
import com.rd.tbjf.tools.task.KeyedRequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的红包: the user's red packets (tabType "1") and investment awards (tabType "2").
 */
public class RedpacketsAct extends Activity {
	RedpacketAdapter adapter;
	/**
	 * Both start as "1", so the red-packet tab is loaded first.
	 */
	String tabType = "1", listType = "1";
	int redpacketPage = 1, awardPage = 1;
	List<Map<String, String>> redpackets = new ArrayList<Map<String, String>>(), rewards = new ArrayList<Map<String, String>>();
	TextView redpacketTab, rewardTab;
	View contentList, emptyView, rewardHint, earnButton, earnLayout;
	PullToRefreshListView refreshListView;
	Dialog progressDialog;
	private RedpacketsHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myhome_redpackets);
		((TextView) findViewById(R.id.actionbar_side_name)).setText("我的红包");
		findViewById(R.id.actionbar_side_left_iconfont).setOnClickListener(new RedpacketsBackListener(this));
		findViewById(R.id.actionbar_side_left).setOnClickListener(new RedpacketsCloseListener(this));
		findViewById(R.id.redpackets_help).setOnClickListener(new RedpacketsHelpListener(this));
		redpacketTab = (TextView) findViewById(R.id.redpackets_tab_new);
		rewardTab = (TextView) findViewById(R.id.redpackets_tab_reward);
		redpacketTab.setText("红包");
		rewardTab.setText("奖励");
		redpacketTab.setOnClickListener(new RedpacketsNewTabListener(this));
		rewardTab.setOnClickListener(new RedpacketsRewardTabListener(this));
		contentList = findViewById(R.id.redpackets_content);
		emptyView = findViewById(R.id.redpackets_empty);
		rewardHint = findViewById(R.id.redpackets_reward_hint);
		earnLayout = findViewById(R.id.redpackets_earn_layout);
		earnButton = findViewById(R.id.redpackets_earn_btn);
		refreshListView = (PullToRefreshListView) findViewById(R.id.redpackets_list);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new RedpacketsRefreshListener(this));
		refreshListView.setOnItemClickListener(new RedpacketsItemClickListener(this));
		refreshListView.setOnScrollListener(new RedpacketsScrollListener(this));
		// The adapter starts on the red-packet list, and showRows later swaps in whichever list
		// matches tabType.
		adapter = new RedpacketAdapter(this, redpackets, tabType, 0);
		refreshListView.setAdapter(adapter);
		handler = new RedpacketsHandler(this);
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
		loadData();
	}

	/** The page of the list shown; RedpacketsListHandler puts its rows in, then the handler runs. */
	void loadData() {
		// Without a network connection nothing is requested and the loading dialog is not shown.
		if (!ErrorMessages.isNetworkAvailable(this)) {
			showToast("请检查网络连接是否正常");
			return;
		}
		listType = tabType;
		boolean packets = "1".equals(listType);
		int page = packets ? redpacketPage : awardPage;
		progressDialog.show();
		// The list and page are fixed in the handler when the request starts, so an answer that
		// arrives after a tab switch still goes into the list it was requested for.
		KeyedRequestTask.start(this, new RedpacketsListHandler(this, packets ? redpackets : rewards, page),
				Constants.KEY_LIST, KeyedRequestTask.LIST, packets ? "myRedPacket" : "myAward", "page", page + "");
	}

	void showRows(List<Map<String, String>> list, int page, List<Map<String, String>> rows) {
		Message msg = handler.obtainMessage();
		// rows must hold at least one map, because the first row carries resultCode and errorCode.
		String errorCode = rows.get(0).get("errorCode");
		if ("1".equals(rows.get(0).get("resultCode"))) {
			// Page 1 or lower replaces the list, and later pages append. For example, page 1 with
			// 10 rows leaves 10, and page 2 with 10 more leaves 20.
			if (page <= 1) {
				list.clear();
			}
			list.addAll(rows);
		} else if (!"no".equals(errorCode) || !list.isEmpty()) {
			msg.getData().putString(FinalVariable.ERROR_MESSAGE, "no".equals(errorCode) ? "没有数据可获取" : ErrorMessages.getMessage(errorCode));
		}
		// The redraw uses tabType at the time of the answer, not the tab the answer belongs to.
		List<Map<String, String>> shown = "1".equals(tabType) ? redpackets : rewards;
		adapter.updateData(shown, tabType);
		contentList.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
		emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
		// The message is sent even on success, in which case its bundle holds no error text.
		handler.sendMessage(msg);
	}

	void loadRewards() {
		// Only the award page is reset to 1, and loadData then loads whichever tab tabType names.
		awardPage = 1;
		loadData();
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
