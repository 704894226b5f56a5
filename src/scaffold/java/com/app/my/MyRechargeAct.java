// Compile scaffold (issue 3): placeholder until its area issue writes the real class.
package com.app.my;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class MyRechargeAct extends Activity {
	View bankLayout0, bankLayout1, bankLayout2, bankLayout3, bankLayout4, bankLayout5, bankLayout6, bankLayout7, bankLayout8, bankLayout9;
	TextView bankName0, bankName1, bankName2, bankName3, bankName4, bankName5, bankName6, bankName7, bankName8, bankName9;
	TextView bankTail0, bankTail1, bankTail2, bankTail3, bankTail4, bankTail5, bankTail6, bankTail7, bankTail8, bankTail9;
	View bankIcon0, bankIcon1, bankIcon2, bankIcon3, bankIcon4, bankIcon5, bankIcon6, bankIcon7, bankIcon8, bankIcon9;
	View tabButton0, tabButton1, tabButton2, tabButton3, tabButton4, tabButton5, tabButton6, tabButton7, tabButton8, tabButton9;
	View bankItemView0, bankItemView1, bankItemView2, bankItemView3, bankItemView4, bankItemView5, bankItemView6, bankItemView7, bankItemView8, bankItemView9;
	View confirmBtn, addBankBtn, emptyView, bankListView;
	Dialog loadingDialog;
	List<Map<String, String>> bankList;
	String rechargeType, jsonData, bankJson, amount;
	EditText amountInput;
	String selectedAccount, selectedMaxLimit, selectedPact, selectedReachTime, selectedBankId, selectedBankName;
	String selectedIsPact, selectedId;

	void loadBankList(String json) {
		throw new UnsupportedOperationException("not written yet");
	}

	void showMessage(String text) {
		throw new UnsupportedOperationException("not written yet");
	}
}
