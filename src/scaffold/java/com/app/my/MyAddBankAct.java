// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;
import java.util.Map;

public class MyAddBankAct extends Activity {
	BankCardAdapter bankAdapter;
	List<Map<String, String>> bankList;
	Dialog progressDialog;

	void showToast(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
