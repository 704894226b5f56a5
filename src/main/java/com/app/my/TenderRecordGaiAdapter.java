/*
 * Draws tender or record rows from string maps into one row layout. updateData swaps the list and
 * the mode and asks the list to redraw. getView then reads each row's map by the keys of the
 * current mode, formats name, time and money, and reuses recycled rows through the holder kept in
 * each view's tag. The list is shared with the caller, so its changes reach the screen only after
 * a redraw.
 */
package com.app.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * Adapter for tender or record rows. tenderMode picks which keys of each map are shown.
 */
public class TenderRecordGaiAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, String>> items;
	/**
	 * Set by the constructor and by updateData; true reads the TENDER_ keys, false the RECORD_
	 * keys.
	 */
	private boolean tenderMode = true;
	private String dataType = "1";
	/**
	 * One formatter per adapter, reused for every row; the pattern always shows two decimals.
	 */
	DecimalFormat moneyFormat = new DecimalFormat("0.00");

	public TenderRecordGaiAdapter(Context context, List<Map<String, String>> items, boolean tenderMode) {
		super();
		this.context = context;
		this.items = items;
		this.tenderMode = tenderMode;
	}

	/**
	 * Takes the caller's list by reference and redraws; the handler passes the activity's own
	 * lists.
	 */
	public void updateData(List<Map<String, String>> items,boolean tenderMode,String dataType){
		this.items = items;
		this.tenderMode = tenderMode;
		this.dataType = dataType;
		// notifyDataSetChanged makes the list call getCount and getView again, so the new list and
		// mode show at once.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// items must not be null, or this throws.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final TenderRecordHolder holder;
		View view;
		// Inflates only when no row is recycled. The holder kept in the tag lets recycled rows
		// skip findViewById.
		if(convertView==null){
			holder=new TenderRecordHolder(this);
			LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the list attaches the returned row itself.
			view=inflater.inflate(R.layout.my_tenderrecord_item_gai, null);
			holder.nameView=(TextView)view.findViewById(R.id.product_name);
			holder.timeView=(TextView)view.findViewById(R.id.product_time);
			holder.moneyView=(TextView)view.findViewById(R.id.product_money);
			holder.rateView=(TextView)view.findViewById(R.id.product_rate);
			holder.statusView=(ImageView)view.findViewById(R.id.product_status);
			view.setTag(holder);
		}else{
			view=convertView;
			holder=(TenderRecordHolder)view.getTag();
		}

		if(items.size()>0){
			if(tenderMode){
				// formatName cuts names longer than 10 characters, so a 12-character name shows
				// its first 10 and "...".
				holder.nameView.setText(AppStateUtil.formatName(items.get(position).get(Constants.TENDER_NAME)));
				// An unparsable time is shown as given, and a null one as "".
				holder.timeView.setText(AppStateUtil.formatDate(items.get(position).get(Constants.TENDER_TIME)));
				// Status "8" shows the tender icon; any other status shows the repay icon. The icon
				// is shown again on a row that record mode hid.
				holder.statusView.setVisibility(View.VISIBLE);
				// Each row must carry TENDER_STATUS; a missing status throws here.
				if(items.get(position).get(Constants.TENDER_STATUS).equals("8")){
					holder.statusView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tender_icon));
				}else{
					holder.statusView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.repay_icon));
				}
				// Amounts must be numeric strings, since parseDouble throws on null or other text.
				// "0.00" turns 1234.5 into "1234.50".
				holder.moneyView.setText(moneyFormat.format(Double.parseDouble(items.get(position).get(Constants.TENDER_MONEY))));
				// An income of 12.3 shows as "+12.30".
				holder.rateView.setText("+"+moneyFormat.format(Double.parseDouble(items.get(position).get(Constants.TENDER_INCOME))));
			}else{
				// Record mode hides the status icon and shows the rate text as given.
				holder.statusView.setVisibility(View.GONE);
				holder.nameView.setText(AppStateUtil.formatName(items.get(position).get(Constants.RECORD_NAME)));
				// Record times keep hours and minutes, while tender times show only the date.
				holder.timeView.setText(AppStateUtil.formatTime(items.get(position).get(Constants.RECORD_TIME)));
				holder.moneyView.setText(moneyFormat.format(Double.parseDouble(items.get(position).get(Constants.RECORD_MONEY))));
				holder.rateView.setText(items.get(position).get(Constants.RECORD_RATE));
			}	
		}
		return view;
	}
}
