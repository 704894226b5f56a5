/*
 * onCreate binds an empty bankList to BankCardAdapter, shows the loading dialog and starts the
 * bankList request. The answer goes to BankListHandler, and BankItemClick handles the bank the
 * user picks.
 */
package com.app.my;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.app.tools.Constants;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.KeyedRequestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡, step 1: the bank of the new card.
 */
public class MyAddBankAct extends KeyPatternActivity {
	BankCardAdapter bankAdapter;
	/**
	 * The same instance is handed to the adapter, so it must be filled in place for the rows to
	 * appear.
	 */
	List<Map<String, String>> bankList = new ArrayList<Map<String, String>>();
	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_add_bank);
		BankScreens.titleBar(this, "选择银行", new AddBankCloseClick(this), new AddBankBackClick(this));
		ListView listView = (ListView) findViewById(R.id.add_bank_list);
		bankAdapter = new BankCardAdapter(this, bankList);
		listView.setAdapter(bankAdapter);
		listView.setOnItemClickListener(new BankItemClick(this));
		// Shown at once, before the request starts.
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
		progressDialog.show();
		KeyedRequestTask.start(this, new BankListHandler(this), Constants.KEY_BANK_LIST, KeyedRequestTask.LIST, "bankList");
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
