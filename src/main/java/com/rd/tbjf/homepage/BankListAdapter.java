/*
 * Shows the supported banks as list rows, each with the bank's name, its single-payment limit and
 * its icon. Each row's data is a map, and the bank-name key drives both the label and the icon
 * lookup. Rows are recycled through a BankViewHolder stored in the view's tag.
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

public class BankListAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> items;

	public BankListAdapter(Context context, List<Map<String, String>> data) {
		this.context = context;
		this.items = data;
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
		BankViewHolder holder;
		// A fresh row is inflated and its three child views are looked up once and cached in the
		// tag. A recycled row reuses that holder, so findViewById is not repeated on scroll.
		if (cView == null) {
			holder = new BankViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cView = inflater.inflate(R.layout.buy_all_bank_item, null);
			holder.iconView = (ImageView) cView.findViewById(R.id.all_icon);
			holder.nameView = (TextView) cView.findViewById(R.id.bank_name);
			holder.cardView = (TextView) cView.findViewById(R.id.bank_card);
			cView.setTag(holder);
		} else {
			holder = (BankViewHolder) cView.getTag();
		}
		// With an empty list getCount is 0 and no row is requested, so this check only guards
		// binding.
		if (items.size() > 0) {
			holder.nameView.setText(items.get(pos).get(Constants.KEY_BANK_NAME));
			// The limit string goes through AppStateUtil.formatBankLimit and is wrapped in the
			// fixed label text.
			holder.cardView.setText("单笔最高" + AppStateUtil.formatBankLimit(items.get(pos).get(Constants.KEY_BANK_LIMIT))
					+ "万元");
			// The icon resource is chosen from the bank name, so a row's map must carry
			// KEY_BANK_NAME for both the text and the icon.
			holder.iconView.setBackgroundDrawable(cView.getResources().getDrawable(
					AppStateUtil.getBankIconRes(items.get(pos).get(Constants.KEY_BANK_NAME))));
		}

		return cView;
	}
}
