/*
 * Binds a list of string maps to rows that render either as red packets or as investment awards,
 * chosen by redpacketType, where "1" means red packet. Each row is inflated once and its child
 * views are cached in a ViewHolder stored as the view's tag, so recycled rows skip the lookups.
 * updateData swaps the list and the mode together and then triggers a redraw, so the two always
 * match. Every field is read from the map by keys defined in FinalVariable.
 */
package com.app.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.FinalVariable;

import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class RedpacketAdapter extends BaseAdapter {
	private List<Map<String,String>> items;
	private Context context;
	/**
	 * Defaults to "1", but the constructor always overwrites it with the caller's value.
	 */
	private String redpacketType = "1";
	private int pageMode;
	
	public RedpacketAdapter(Context context,List<Map<String,String>> items,String redpacketType,int pageMode){
		this.context=context;
		this.items=items;
		this.redpacketType = redpacketType;
		this.pageMode = pageMode;
	}
	
	/**
	 * Keeps the caller's list reference instead of copying it, so later changes to that list
	 * appear on the next redraw.
	 */
	public void updateData(List<Map<String,String>> items,String redpacketType){
		this.items=items;
		this.redpacketType = redpacketType;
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
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means no recycled row is available: inflate the layout and cache each
		// child view once in a new holder.
		if (convertView==null) {
			viewHolder = new ViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.myhome_redpackets_item, null);
			viewHolder.typeView = (TextView)convertView.findViewById(R.id.my_redpackettype);
			viewHolder.amountView = (TextView)convertView.findViewById(R.id.my_redpacketamount);
			viewHolder.dateView = (TextView)convertView.findViewById(R.id.my_createdate);
			viewHolder.overdueView = (TextView)convertView.findViewById(R.id.my_overdueflag);
			viewHolder.redpacketLayout=(LinearLayout) convertView.findViewById(R.id.redpacket_linear);
			viewHolder.backgroundLayout=(LinearLayout) convertView.findViewById(R.id.redpacket_bg);
			//	奖励
			viewHolder.awardLayout=(RelativeLayout) convertView.findViewById(R.id.award_linear);
			viewHolder.awardNameView=(TextView) convertView.findViewById(R.id.award_name);
			viewHolder.awardTimeView=(TextView) convertView.findViewById(R.id.award_time);
			viewHolder.awardMoneyView=(TextView) convertView.findViewById(R.id.award_money);
			viewHolder.awardBankView=(TextView) convertView.findViewById(R.id.award_bank);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// Binding is guarded against an empty list, although getCount returns 0 in that case and
		// no rows are requested.
		if (items.size()>0) {
			if(redpacketType.equals("1")){//如果是红包
				// Both layouts are set on every bind because a recycled row may have shown the
				// other mode.
				viewHolder.awardLayout.setVisibility(View.GONE);
				viewHolder.redpacketLayout.setVisibility(View.VISIBLE);
				viewHolder.typeView.setText(items.get(position).get(FinalVariable.REDPACKET_TYPE));
				viewHolder.amountView.setText(items.get(position).get(FinalVariable.REDPACKET_AMOUNT));
				viewHolder.dateView.setText(AppStateUtil.formatDate(items.get(position).get(FinalVariable.CREATE_DATE)));
				// Used is checked before overdue, so a packet that is both shows the used label.
				// Either of those states uses the grey failure envelope; otherwise the packet
				// shows as unused with the red envelope.
				if (items.get(position).get(FinalVariable.IS_USED).equals("true")) {
					viewHolder.backgroundLayout.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.failureenvelope));
					viewHolder.overdueView.setText("已使用");
					viewHolder.overdueView.setTextColor(context.getResources().getColor(R.color.huise));
				}else if(items.get(position).get(FinalVariable.IS_OVERDUE).equals("true")){
					viewHolder.backgroundLayout.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.failureenvelope));
					viewHolder.overdueView.setText("已过期");
					viewHolder.overdueView.setTextColor(context.getResources().getColor(R.color.huise));
				}else{
					viewHolder.backgroundLayout.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.mybank_red_packet_img));
					viewHolder.overdueView.setText("未使用");
					viewHolder.overdueView.setTextColor(context.getResources().getColor(R.color.no_shiyong));
				}
			}else{//如果是奖励
				viewHolder.awardLayout.setVisibility(View.VISIBLE);
				viewHolder.redpacketLayout.setVisibility(View.GONE);
				viewHolder.awardNameView.setText(items.get(position).get(FinalVariable.AWARD_MONTH)+"月投资奖励");
				viewHolder.awardTimeView.setText(AppStateUtil.formatDate(items.get(position).get(FinalVariable.AWARD_TIME)));
				viewHolder.awardMoneyView.setText(items.get(position).get(FinalVariable.AWARD_MONEY));
				// Account type "0" shows a fixed balance label instead of a bank. Any other type
				// shows the bank name followed by the account in parentheses, e.g. name(1234).
				if(items.get(position).get(FinalVariable.AWARD_ACCOUNT_TYPE).equals("0")){
					viewHolder.awardBankView.setText("原易极付帐号余额");
				}else{
					viewHolder.awardBankView.setText(items.get(position).get(FinalVariable.BANK_NAME)+"("+items.get(position).get(FinalVariable.BANK_ACCOUNT)+")");
				}
			}
		}
			
		return convertView;
	}

	
}
