/*
 * Holds a list of account balance records and binds each into a row showing name, balance, amount
 * and time. Each record is a map of string fields keyed by Constants. A handler fills the list
 * through setRecords for a first page and through addRecords for later pages, and each call
 * redraws the list. getView reuses recycled rows by storing an AccountBalanceViewHolder as the
 * row's tag, so the row's views are looked up once per inflated row.
 */
package com.rd.tbjf.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountBalanceAdapter extends BaseAdapter {
	
	final MyAccountBalanceListActivity activity;
	/**
	 * Starts empty, so getCount is 0 before the first load. After setRecords it is the caller's
	 * own list, not a copy.
	 */
	private List<Map<String, String>> records = new ArrayList<Map<String, String>>();
	private Context context;
	
	public AccountBalanceAdapter(MyAccountBalanceListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * Replaces the content for a fresh first page. Later addRecords calls append into the list
	 * passed here.
	 */
	public void setRecords(List<Map<String, String>> records) {
		this.records.clear();
		this.records = records;
		this.notifyDataSetChanged();
	}

	public void addRecords(List<Map<String, String>> recordList) {
		this.records.addAll(recordList);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountBalanceViewHolder viewHolder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// holder attached. Otherwise the holder stored on the row earlier is reused.
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_account_balance_record, null);
			viewHolder = new AccountBalanceViewHolder(this, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AccountBalanceViewHolder) convertView.getTag();
		}
		
		Map<String, String> record = records.get(position);

		viewHolder.nameView.setText(record.get(Constants.KEY_RECORD_NAME));
		viewHolder.balanceView.setText("余额: " + record.get(Constants.KEY_BALANCE));
		
		// Type "2" gets the add color, and any other value, including a missing one, gets the
		// subtraction color. The color is set on every bind, so a recycled row never keeps the
		// previous row's color.
		if (TextUtils.equals(record.get(Constants.KEY_RECORD_TYPE), "2")) {
			viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.account_balance_money_color_add));
		} else {
			viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.account_balance_money_color_subtraction));
		}
		
		viewHolder.amountView.setText(record.get(Constants.KEY_RECORD_AMOUNT));
		
		String time = AppStateUtil.formatTime(record.get(Constants.KEY_RECORD_TIME));
		viewHolder.timeView.setText(time);

		return convertView;
	}

}
