/*
 * Lists the cards held in MyApplication's myWithdrawList and marks the one whose account matches
 * myWithdrawMap's "account". Taps on a card go to WithdrawBankItemClickListener, and the add
 * button goes to WithdrawAddBankClickListener.
 */
package com.app.my;

import android.os.Bundle;
import android.widget.ListView;

import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.custom.MyApplication;

import java.util.List;
import java.util.Map;

/**
 * 选择提现银行卡: the cards MyWithdrawAct read, the chosen one checked.
 */
public class MyWithdrawBankAct extends KeyPatternActivity {
	List<Map<String, String>> bankList;
	MyApplication myApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_withdraw_bank);
		myApp = (MyApplication) getApplication();
		BankScreens.titleBar(this, "选择银行卡", new WithdrawBankCloseClickListener(this), new WithdrawBankBackClickListener(this));
		// The same list object the application holds, not a copy, so changes show on both screens.
		bankList = myApp.myWithdrawList;
		ListView listView = (ListView) findViewById(R.id.withdraw_bank_list);
		listView.setAdapter(new WithdrawBankCardAdapter(this, bankList, myApp.myWithdrawMap.get("account")));
		listView.setOnItemClickListener(new WithdrawBankItemClickListener(this));
		findViewById(R.id.withdraw_bank_add).setOnClickListener(new WithdrawAddBankClickListener(this));
	}
}
