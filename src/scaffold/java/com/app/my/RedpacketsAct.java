// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

public class RedpacketsAct extends Activity {
	RedpacketAdapter adapter;
	String tabType, listType;
	int redpacketPage, awardPage;
	List<Map<String, String>> redpackets, rewards;
	TextView redpacketTab, rewardTab;
	View contentList, emptyView, rewardHint, earnButton, earnLayout;
	PullToRefreshListView refreshListView;
	Dialog progressDialog;

	void loadData() {
		throw new UnsupportedOperationException("not written yet");
	}

	void loadRewards() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
