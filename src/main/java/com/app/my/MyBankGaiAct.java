/*
 * The user's cards are listed with swipe actions. The adapter starts on an empty list, and
 * SlideItemTouchListener gets the list and the system touch slop, the distance a touch may move
 * before it counts as a scroll. onResume shows the loading dialog and reloads myBankCards each
 * time the screen appears. showMessage and showToast both show a short toast.
 */
package com.app.my;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.app.tools.Constants;
import com.app.tools.SlideItemTouchListener;
import com.app.tools.SlideListView;
import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;
import com.rd.tbjf.data.LoadingHelper;
import com.rd.tbjf.tools.task.KeyedRequestTask;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的银行卡: the user's cards; a row swiped left shows "完善" (complete the card's details) and,
 * but on the default card, "删除".
 */
public class MyBankGaiAct extends KeyPatternActivity {
	BankCardGaiAdapter bankAdapter;
	View listLayout, noDataLayout;
	Dialog progressDialog;
	private MyBankHandler bankHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_my_bank_gai);
		BankScreens.titleBar(this, "我的银行卡", new BankGaiCloseListener(this), new BankGaiBackListener(this));
		listLayout = findViewById(R.id.bank_gai_list_layout);
		noDataLayout = findViewById(R.id.bank_gai_no_data);
		SlideListView listView = (SlideListView) findViewById(R.id.bank_gai_list);
		// No field keeps this list, so it is reachable only through bankAdapter.
		bankAdapter = new BankCardGaiAdapter(this, new ArrayList<Map<String, String>>());
		listView.setAdapter(bankAdapter);
		listView.setOnTouchListener(new SlideItemTouchListener(this, listView, ViewConfiguration.get(this).getScaledTouchSlop()));
		bankHandler = new MyBankHandler(this);
		progressDialog = new LoadingHelper().showLoading(this, "正在获取数据..");
	}

	@Override
	protected void onResume() {
		super.onResume();
		progressDialog.show();
		// Runs after onCreate too, so the first load happens here rather than in onCreate.
		KeyedRequestTask.start(this, bankHandler, Constants.BUNDLE_LIST, KeyedRequestTask.LIST, "myBankCards");
	}

	/** The answer's status row carries no money type this screen shows. */
	void setMoneyType(Map<String, String> data) {
	}

	void showMessage(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
