package com.app.my;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.app.tools.ErrorMessages;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.KeyedRequestTask;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值: pick one of the user's cards (up to ten slots), enter the amount.
 */
public class MyRechargeAct extends KeyPatternActivity {
	/**
	 * Fixed slots numbered 0 to 9, so at most ten cards can each have a slot of their own.
	 */
	View bankLayout0, bankLayout1, bankLayout2, bankLayout3, bankLayout4, bankLayout5, bankLayout6, bankLayout7, bankLayout8, bankLayout9;
	TextView bankName0, bankName1, bankName2, bankName3, bankName4, bankName5, bankName6, bankName7, bankName8, bankName9;
	TextView bankTail0, bankTail1, bankTail2, bankTail3, bankTail4, bankTail5, bankTail6, bankTail7, bankTail8, bankTail9;
	View bankIcon0, bankIcon1, bankIcon2, bankIcon3, bankIcon4, bankIcon5, bankIcon6, bankIcon7, bankIcon8, bankIcon9;
	View tabButton0, tabButton1, tabButton2, tabButton3, tabButton4, tabButton5, tabButton6, tabButton7, tabButton8, tabButton9;
	View bankItemView0, bankItemView1, bankItemView2, bankItemView3, bankItemView4, bankItemView5, bankItemView6, bankItemView7, bankItemView8, bankItemView9;
	View confirmBtn, addBankBtn, emptyView, bankListView;
	Dialog loadingDialog;
	List<Map<String, String>> bankList = new ArrayList<Map<String, String>>();
	/**
	 * rechargeType starts as "0" and is replaced from the answer, where optString gives "" if the
	 * key is absent.
	 */
	String rechargeType = "0", jsonData, bankJson, amount;
	EditText amountInput;
	/**
	 * Details of the chosen card. Nothing in this class assigns them, so they stay null until a
	 * slot is picked.
	 */
	String selectedAccount, selectedMaxLimit, selectedPact, selectedReachTime, selectedBankId, selectedBankName;
	private RechargeBankListHandler bankHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_recharge);
		BankScreens.titleBar(this, "充值", new RechargeCloseListener(this), new RechargeBackListener(this));
		bankLayout0 = findViewById(R.id.bank_layout0); bankLayout1 = findViewById(R.id.bank_layout1);
		bankLayout2 = findViewById(R.id.bank_layout2); bankLayout3 = findViewById(R.id.bank_layout3);
		bankLayout4 = findViewById(R.id.bank_layout4); bankLayout5 = findViewById(R.id.bank_layout5);
		bankLayout6 = findViewById(R.id.bank_layout6); bankLayout7 = findViewById(R.id.bank_layout7);
		bankLayout8 = findViewById(R.id.bank_layout8); bankLayout9 = findViewById(R.id.bank_layout9);
		bankName0 = (TextView) findViewById(R.id.bank_name0); bankName1 = (TextView) findViewById(R.id.bank_name1);
		bankName2 = (TextView) findViewById(R.id.bank_name2); bankName3 = (TextView) findViewById(R.id.bank_name3);
		bankName4 = (TextView) findViewById(R.id.bank_name4); bankName5 = (TextView) findViewById(R.id.bank_name5);
		bankName6 = (TextView) findViewById(R.id.bank_name6); bankName7 = (TextView) findViewById(R.id.bank_name7);
		bankName8 = (TextView) findViewById(R.id.bank_name8); bankName9 = (TextView) findViewById(R.id.bank_name9);
		bankTail0 = (TextView) findViewById(R.id.bank_tail0); bankTail1 = (TextView) findViewById(R.id.bank_tail1);
		bankTail2 = (TextView) findViewById(R.id.bank_tail2); bankTail3 = (TextView) findViewById(R.id.bank_tail3);
		bankTail4 = (TextView) findViewById(R.id.bank_tail4); bankTail5 = (TextView) findViewById(R.id.bank_tail5);
		bankTail6 = (TextView) findViewById(R.id.bank_tail6); bankTail7 = (TextView) findViewById(R.id.bank_tail7);
		bankTail8 = (TextView) findViewById(R.id.bank_tail8); bankTail9 = (TextView) findViewById(R.id.bank_tail9);
		bankIcon0 = findViewById(R.id.bank_icon0); bankIcon1 = findViewById(R.id.bank_icon1); bankIcon2 = findViewById(R.id.bank_icon2);
		bankIcon3 = findViewById(R.id.bank_icon3); bankIcon4 = findViewById(R.id.bank_icon4); bankIcon5 = findViewById(R.id.bank_icon5);
		bankIcon6 = findViewById(R.id.bank_icon6); bankIcon7 = findViewById(R.id.bank_icon7); bankIcon8 = findViewById(R.id.bank_icon8);
		bankIcon9 = findViewById(R.id.bank_icon9);
		// One check mark a slot, drawn by both groups of slot listeners.
		tabButton0 = bankItemView0 = findViewById(R.id.bank_tab0); tabButton1 = bankItemView1 = findViewById(R.id.bank_tab1);
		tabButton2 = bankItemView2 = findViewById(R.id.bank_tab2); tabButton3 = bankItemView3 = findViewById(R.id.bank_tab3);
		tabButton4 = bankItemView4 = findViewById(R.id.bank_tab4); tabButton5 = bankItemView5 = findViewById(R.id.bank_tab5);
		tabButton6 = bankItemView6 = findViewById(R.id.bank_tab6); tabButton7 = bankItemView7 = findViewById(R.id.bank_tab7);
		tabButton8 = bankItemView8 = findViewById(R.id.bank_tab8); tabButton9 = bankItemView9 = findViewById(R.id.bank_tab9);
		confirmBtn = findViewById(R.id.recharge_confirm);
		addBankBtn = findViewById(R.id.recharge_add_bank);
		emptyView = findViewById(R.id.recharge_empty);
		bankListView = findViewById(R.id.recharge_bank_list);
		amountInput = (EditText) findViewById(R.id.recharge_amount);
		findViewById(R.id.recharge_next).setOnClickListener(new RechargeNextListener(this));
		bankHandler = new RechargeBankListHandler(this);
		// Built once; onResume only shows it.
		loadingDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
	}

	/** The cards are read again on every return, so a card just added shows. */
	@Override
	protected void onResume() {
		super.onResume();
		loadingDialog.show();
		// onResume also runs right after onCreate, so the first load happens here. The answer is
		// asked for as text, which loadBankList parses itself.
		KeyedRequestTask.start(this, bankHandler, Constants.BANK_JSON, KeyedRequestTask.STRING, "rechargeBankList");
	}

	/** The user's cards, whether one may be added, and the banks to add one for. */
	void loadBankList(String json) {
		try {
			JSONObject answer = new JSONObject(json);
			// Example: {"resultCode":"0","errorCode":"x"} shows the message ErrorMessages gives
			// for "x" and changes nothing. A resultCode of the string "1" or the number 1 goes on,
			// since optString turns both into "1".
			if (!"1".equals(answer.optString("resultCode"))) {
				showMessage(ErrorMessages.getMessage(answer.optString("errorCode")));
				return;
			}
			// getJSONObject and getJSONArray throw when the key is missing or holds another type,
			// and that lands in the catch below.
			JSONObject data = answer.getJSONObject("resultData");
			rechargeType = data.optString("rechargeType");
			// Both fields get the same text of the banks array.
			bankJson = jsonData = data.getJSONArray("banks").toString();
			bankList.addAll(BankScreens.rows(data.getJSONArray("bankList")));
		} catch (Exception e) {
			// Any failure, a parse error included, shows the network message. Fields assigned
			// before the failure keep their new values; for example, rechargeType may change even
			// when the banks array is missing.
			showMessage("请检查网络连接是否正常");
		}
	}

	void showMessage(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
