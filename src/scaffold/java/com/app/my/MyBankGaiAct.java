// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.List;
import java.util.Map;

public class MyBankGaiAct extends Activity {
	BankCardGaiAdapter bankAdapter;
	List<Map<String, String>> bankList;
	View listLayout, noDataLayout;
	Dialog progressDialog;

	void setMoneyType(Map<String, String> data) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String text) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
