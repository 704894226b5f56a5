/*
 * List adapter that shows one my_usemoney_item row per map in items, with a name, a date, an
 * amount and an income value. Rows are recycled through a UseMoneyHolder stored as the view tag,
 * so findViewById runs only when a new row is inflated. updateData replaces the whole list and
 * asks the list view to redraw.
 */
package com.app.my;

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

public class UseMoneyAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, String>> items;
	/**
	 * Always prints two decimals and no grouping; for example, 1234.5 becomes "1234.50".
	 */
	DecimalFormat moneyFormat = new DecimalFormat("0.00");

	public UseMoneyAdapter(Context context, List<Map<String, String>> items) {
		super();
		this.context = context;
		this.items = items;
	}

	public void updateData(List<Map<String, String>> items){
		// The new list replaces the old reference; it must not be null, because getCount reads its
		// size.
		this.items = items;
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final UseMoneyHolder holder;
		View view;
		if(convertView==null){
			holder=new UseMoneyHolder(this);
			LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view=inflater.inflate(R.layout.my_usemoney_item, null);
			holder.nameView=(TextView)view.findViewById(R.id.product_name);
			holder.timeView=(TextView)view.findViewById(R.id.product_time);
			holder.moneyView=(TextView)view.findViewById(R.id.product_money);
			holder.rateView=(TextView)view.findViewById(R.id.product_rate);
			holder.statusView=(TextView)view.findViewById(R.id.product_status);
			view.setTag(holder);
		}else{
			view=convertView;
			holder=(UseMoneyHolder)view.getTag();
		}

		if(items.size()>0){
				holder.nameView.setText(AppStateUtil.formatName(items.get(position).get(Constants.USE_MONEY_NAME)));
				holder.timeView.setText(AppStateUtil.formatDate(items.get(position).get(Constants.USE_MONEY_TIME)));
				// The amount and income strings must parse as doubles; income gets a leading plus,
				// so "12.3" shows as "+12.30".
				holder.moneyView.setText(moneyFormat.format(Double.parseDouble(items.get(position).get(Constants.USE_MONEY_AMOUNT))));
				holder.rateView.setText("+"+moneyFormat.format(Double.parseDouble(items.get(position).get(Constants.USE_MONEY_INCOME))));
		}
		return view;
	}
}
