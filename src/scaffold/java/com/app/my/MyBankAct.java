// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.List;
import java.util.Map;

public class MyBankAct extends Activity {
	String realName;
	BankAdapter adapter;
	List<Map<String, String>> bankList;
	View listContainer, emptyView;
	BankListView listView;
	int selectedTab;
	Dialog progressDialog;

	void showTab(int tab) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	static class BankAdapter {
		void setData(List<Map<String, String>> data) {
			throw new UnsupportedOperationException("not written yet");
		}

		List<Map<String, String>> getData() {
			throw new UnsupportedOperationException("not written yet");
		}
	}

	static class BankListView {
		void setBankList(List<Map<String, String>> bankList) {
			throw new UnsupportedOperationException("not written yet");
		}
	}
}
