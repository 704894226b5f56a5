/*
 * Shows red packets as checkable rows with amount, type, formatted expiry date and a checkbox
 * image. The image is chosen from each map's "status" value, "0" for unchecked and anything else
 * for checked. RedpacketItemClickListener flips those values and calls refreshData to redraw. Rows
 * are recycled through a RedpacketViewHolder kept in the view tag.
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

import java.util.List;
import java.util.Map;

public class RedpacketAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> items;

	public RedpacketAdapter(Context context, List<Map<String, String>> data) {
		this.context = context;
		this.items = data;
	}

	/**
	 * The list reference is replaced, not copied, and notifyDataSetChanged makes the list view
	 * call getView again for the visible rows.
	 */
	public void refreshData(List<Map<String, String>> data) {
		this.items = data;
		super.notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return 0;
	}

	public View getView(int pos, View cView, ViewGroup parent) {
		RedpacketViewHolder holder;
		// A fresh row is inflated and its four child views are cached in the tag. A recycled row
		// reuses that holder.
		if (cView == null) {
			holder = new RedpacketViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cView = inflater.inflate(R.layout.homepage_product_redpacket_item, null);
			holder.amountView = (TextView) cView.findViewById(R.id.redpacket_money);
			holder.titleView = (TextView) cView.findViewById(R.id.redpacket_title);
			holder.iconView = (ImageView) cView.findViewById(R.id.redpacket_icon);
			holder.typeView = (TextView) cView.findViewById(R.id.redpacket_type);
			cView.setTag(holder);
		} else {
			holder = (RedpacketViewHolder) cView.getTag();
		}
		// With an empty list no row is requested, so this check only guards binding.
		if (items.size() > 0) {
			holder.amountView.setText(items.get(pos).get("redPacketAmount"));
			holder.typeView.setText(items.get(pos).get("redPacketType"));
			// The raw "validDate" value passes through AppStateUtil.formatValidDate before
			// display.
			holder.titleView.setText(AppStateUtil.formatValidDate(items.get(pos).get("validDate")));

			// Every map must hold a non-null "status", or equals throws. For example, status "0"
			// gives checkbox_default_btn, and "1" gives checkbox_selected_btn.
			if (items.get(pos).get("status").equals("0")) {
				holder.iconView.setBackgroundResource(R.drawable.checkbox_default_btn);
			} else {
				holder.iconView.setBackgroundResource(R.drawable.checkbox_selected_btn);
			}
		}

		return cView;
	}
}
