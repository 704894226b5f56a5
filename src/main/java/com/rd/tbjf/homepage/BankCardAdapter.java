/*
 * Adapts a list of string maps, one per card entry, into ListView rows. getView reuses a recycled
 * row through the BankCardViewHolder kept in its tag, shows the tip text only on the first row and
 * hides the bottom line only on the last. Each row is filled from its item's map, and the card id
 * decides which of two row styles is used.
 */
package com.rd.tbjf.homepage;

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

import java.util.List;
import java.util.Map;

public class BankCardAdapter extends BaseAdapter {
	private List<Map<String,String>> items;
	private Context context;
	private String typeName;
	private String title;
	public BankCardAdapter(Context context,final List<Map<String,String>> items,final String typeName,final String title){
		this.context = context;
		this.items =items;
		this.typeName = typeName;
		this.title = title;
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
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		BankCardViewHolder viewHolder;
		// A row is inflated only when no recycled view is passed in, so the view lookups run once
		// per row view; storing the holder as the tag lets later calls reuse them.
		if(null == view){
			viewHolder = new BankCardViewHolder(this);
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.buy_my_bank_item, null);

			viewHolder.icon = (ImageView)view.findViewById(R.id.my_icon);
			viewHolder.bankName = (TextView)view.findViewById(R.id.bank_name);
			viewHolder.bankCard = (TextView)view.findViewById(R.id.bank_card);
			viewHolder.tipText = (TextView)view.findViewById(R.id.show_tishi);
			viewHolder.bottomLine = (TextView)view.findViewById(R.id.buttom_line);
			view.setTag(viewHolder);
		}else{
			viewHolder =(BankCardViewHolder)view.getTag();
		}
		
		if(items.size() > 0){
			//第一条显示提示语
			if (i == 0) {
				viewHolder.tipText.setVisibility(View.VISIBLE);				
			}else{				
				viewHolder.tipText.setVisibility(View.GONE);
			}
			// For three items, positions 0 and 1 keep the bottom line and position 2 hides it.
			if (items.size()-1 ==i ) {
				viewHolder.bottomLine.setVisibility(View.GONE);
			}else{
				viewHolder.bottomLine.setVisibility(View.VISIBLE);
			}
			viewHolder.bankName.setText(items.get(i).get(Constants.KEY_BANK_NAME));
			// equals is called on the card id value, so each item map must hold KEY_CARD_ID; an
			// empty id shows the amountOrCardNo value with an icon chosen by a fixed name.
			if(items.get(i).get(Constants.KEY_CARD_ID).equals("")){
				viewHolder.bankCard.setText(""+items.get(i).get("amountOrCardNo"));
				viewHolder.icon.setBackgroundDrawable(view.getResources().getDrawable(AppStateUtil.getBankIcon("投资准备金")));
			} else {
				// With a tail value of 1234 the text reads 尾号(1234), and the icon is looked up by
				// the bank name.
				viewHolder.bankCard.setText("尾号(" + items.get(i).get(Constants.KEY_CARD_TAIL)+")");
				viewHolder.icon.setBackgroundDrawable(view.getResources().getDrawable(AppStateUtil.getBankIcon(items.get(i).get(Constants.KEY_BANK_NAME))));
			}
		}
		return view;
	}
}
