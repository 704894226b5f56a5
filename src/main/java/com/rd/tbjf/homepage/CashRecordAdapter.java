/*
 * Supplies a list view with cash records held as string maps. The activity replaces the rows with
 * setRecords or appends a page with addRecords, and both call notifyDataSetChanged so the list
 * redraws. getView reuses row views through a CashRecordViewHolder kept in the view's tag. It then
 * fills the row: bank name and number through the activity's format string, the status text with a
 * color picked from the type field, the amount to two decimals, and the time through
 * AppStateUtil.formatTime.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CashRecordAdapter extends BaseAdapter {

	/**
	 * Used only to resolve the bank name and number format string; inflation and colors go through
	 * context.
	 */
	final CrashRecordActivity activity;

	private Context context;
	/**
	 * Starts empty, so getCount returns 0 before any data arrives.
	 */
	private List<Map<String, String>> records = new ArrayList<Map<String, String>>();

	public CashRecordAdapter(CrashRecordActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public void setRecords(List<Map<String, String>> records) {
		// The list held until now is cleared and the caller's list is then kept by reference, so
		// later addRecords calls append to the caller's own list.
		this.records.clear();
		this.records = records;
		this.notifyDataSetChanged();
	}

	public void addRecords(List<Map<String, String>> records) {
		// New rows go after the current ones, so positions already on screen stay the same.
		this.records.addAll(records);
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
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CashRecordViewHolder holder;
		// A view is inflated only when the list offers none to reuse; the holder looks up the four
		// text views once and is carried in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_cash_record, null);
			holder = new CashRecordViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CashRecordViewHolder) convertView.getTag();
		}

		Map record = records.get(position);
		String bankName = (String) record.get(Constants.CASH_BANK_NAME);
		String bankNo = (String) record.get(Constants.CASH_BANK_NUM);
		String bankNameNumber = activity.getString(
				R.string.balance_withdraw_bank_card_name_format, bankName,
				bankNo);
		holder.bankNameView.setText(bankNameNumber);
		holder.statusView.setText((String) record.get(Constants.CASH_STATUS));

		// Type "1" gets the add color, and "2" and "3" get the subtraction color. Any other value
		// sets no color, so a reused view keeps the color of the row it last showed.
		String state = (String) record.get(Constants.CASH_TYPE);
		if (TextUtils.equals(state, "1")) {
			holder.statusView
					.setTextColor(context
							.getResources()
							.getColor(
									R.color.account_balance_money_color_add));

		} else if (TextUtils.equals(state, "2")) {
			holder.statusView
					.setTextColor(context
							.getResources()
							.getColor(
									R.color.account_balance_money_color_subtraction));
		} else if (TextUtils.equals(state, "3")) {
			holder.statusView
					.setTextColor(context
							.getResources()
							.getColor(
									R.color.account_balance_money_color_subtraction));
		}

		String money = (String) record.get(Constants.CASH_MONEY);
		// A missing or empty amount shows as 0.00; "1234.5" shows as 1234.50.
		double m = 0.00d;
		if (!TextUtils.isEmpty(money)) {
			m = Double.parseDouble(money);
		}
		DecimalFormat df = new DecimalFormat("0.00");
		holder.moneyView.setText(df.format(m));

		String time = (String) record.get(Constants.CASH_TIME);
		String date = AppStateUtil.formatTime(time);
		holder.timeView.setText(date);

		return convertView;
	}

}
