/*
 * Supplies a list view with entries held as string maps and read through the INVEST_USER,
 * INVEST_TIME and INVEST_MONEY keys. setItems swaps in a new list and redraws. getView inflates
 * homepage_product_more_item only when no view is offered for reuse and keeps its three text views
 * in a ProductMoreViewHolder tag. It then fills them from the row's map, formatting the time
 * through AppStateUtil.formatTime and the amount to two decimals.
 */
package com.rd.tbjf.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class ProductMoreAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept by reference and must be non-null before the list view asks for a
	 * count.
	 */
	private List<Map<String, String>> items;
	/**
	 * One formatter is shared by every row; "0.00" always prints two decimals, so 5 shows as 5.00
	 * and 1200.5 as 1200.50.
	 */
	DecimalFormat amountFormat = new DecimalFormat("0.00");
	private Context context;

	public ProductMoreAdapter(Context context, List<Map<String, String>> items) {
		this.context = context;
		this.items = items;
	}

	public void setItems(List<Map<String, String>> items) {
		this.items = items;
		// Unlike CashRecordAdapter, the old list is replaced without being cleared.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductMoreViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ProductMoreViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.homepage_product_more_item, null);
			viewHolder.peopleView = (TextView) convertView
					.findViewById(R.id.product_more_people);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.product_more_time);
			viewHolder.moneyView = (TextView) convertView
					.findViewById(R.id.product_more_money);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductMoreViewHolder) convertView.getTag();
		}
		// Filling is skipped when the list is empty; getCount is then 0, so the list view asks for
		// no rows anyway.
		if (items.size() > 0) {

			viewHolder.peopleView.setText(items.get(position).get(Constants.INVEST_USER));
			System.out.println("product_more_time = "
					+ items.get(position).get(Constants.INVEST_TIME));
			System.out.println("product_more_time = "
					+ AppStateUtil.formatTime(items.get(position).get(Constants.INVEST_TIME)));
			viewHolder.timeView.setText(AppStateUtil.formatTime(items.get(position).get(
					Constants.INVEST_TIME)));
			// The amount string is parsed to a double before formatting, so "3000" shows as
			// 3000.00.
			viewHolder.moneyView.setText(amountFormat.format(Double
					.parseDouble(items.get(position).get(Constants.INVEST_MONEY))));
		}
		return convertView;
	}
}
