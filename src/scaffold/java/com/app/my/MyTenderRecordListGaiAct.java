// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

public class MyTenderRecordListGaiAct extends Activity {
	static int MODE_TENDER, MODE_PROJECT;
	int listMode;
	boolean isProjectTab, isPagedTab, hasTenderItems, hasProjectItems;
	String tabType, token;
	List<Map<String, String>> projectList, pendingList, repaidList;
	int tenderPage, projectPage, repaidPage, pendingPage;
	TextView leftHeaderText, rightHeaderText, leftTab, rightTab;
	View contentView, emptyView;
	ListView listView;
	TenderRecordAdapter2 tenderAdapter, recordAdapter;
	BaoBaoRecordAdapter projectAdapter, moneyAdapter;
	boolean tenderMode, hasRecords, hasMoneyRecords;
	String dataType;
	List<Map<String, String>> tenderRecords, typeOneRecords, otherTypeRecords;
	int page;
	View listLayout, emptyLayout;
	PullToRefreshListView refreshView;
	Dialog progressDialog;

	void loadTenderPage() {
		throw new UnsupportedOperationException("not written yet");
	}

	void loadProjectList() {
		throw new UnsupportedOperationException("not written yet");
	}

	void updateEmptyView() {
		throw new UnsupportedOperationException("not written yet");
	}

	void getData(List<Map<String, String>> data) {
		throw new UnsupportedOperationException("not written yet");
	}

	void onLoadFinished() {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
