// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class MyTenderRecordListAct extends Activity {
	TextView headerLeftText, headerRightText, investTab, repaymentTab;
	boolean investMode;
	String tabType;
	List<Map<String, String>> investList, repaymentList, cachedList;
	int investPage, repaymentPage;
	TenderRecordAdapter adapter;

	void loadData() {
		throw new UnsupportedOperationException("not written yet");
	}

	void loadPage() {
		throw new UnsupportedOperationException("not written yet");
	}
}
