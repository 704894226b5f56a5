/*
 * Lists the recharge banks passed in as a JSON array string. BankScreens.rows turns that string
 * into rows, and clicks go to RechargeBankItemClickListener.
 */
package com.app.my;

import android.os.Bundle;
import android.widget.ListView;

import com.rd.app.R;
import com.rd.tbjf.custom.KeyPatternActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加充值银行卡: the banks MyRechargeAct read (extra "myJson"), with their single recharge limit.
 */
public class MyAddRechargeBankAct extends KeyPatternActivity {
	List<Map<String, String>> bankList = new ArrayList<Map<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_recharge_bank);
		BankScreens.titleBar(this, "选择银行", new RechargeBankCloseListener(this), new RechargeBankBackListener(this));
		try {
			// The field is assigned only if the whole array parses. If the text is not an array of
			// objects, bankList stays the empty list it started as and the screen shows no rows.
			bankList = BankScreens.rows(new JSONArray(getIntent().getStringExtra("myJson")));
		} catch (JSONException e) {
			// no banks to show
		}
		ListView listView = (ListView) findViewById(R.id.recharge_bank_list_view);
		listView.setAdapter(new RechargeBankCardAdapter(this, bankList));
		listView.setOnItemClickListener(new RechargeBankItemClickListener(this));
	}
}
