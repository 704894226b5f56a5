/*
 * Fills bank card rows from the card maps. getView shows each card's bank name, the last four
 * characters of its account, an icon picked by bankId through AppStateUtil.getBankIcon, and a
 * selected or unselected mark. Recycled rows are reused through the holder kept in the view's tag.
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

import java.util.List;
import java.util.Map;

/**
 * List adapter for bank cards. Each card is a map read by the keys "bankName", "account" and
 * "bankId", and the row whose account equals selectedAccount is marked as chosen.
 */
public class WithdrawBankCardAdapter extends BaseAdapter
{
	private List<Map<String, String>> cards;

	private Context context;
	
	/**
	 * The constructor always replaces this default with the caller's value.
	 */
	private String selectedAccount = "";

	/**
	 * selectedAccount must not be null, because getView calls equals on it for every row.
	 */
	public WithdrawBankCardAdapter(Context context, List<Map<String, String>> cards,String selectedAccount)
	{
		this.context = context;
		// The caller's list is kept, not copied, so later changes to it show after a redraw.
		this.cards = cards;
		this.selectedAccount = selectedAccount;
	}

	@Override
	public int getCount()
	{
		// cards must not be null.
		return cards.size();
	}

	@Override
	public Object getItem(int position)
	{
		return cards.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		BankCardHolder holder;

		// Rows are recycled. A new view and holder are built only when none is passed in, so every
		// field below must be set on each call.
		if (convertView == null)
		{
			holder = new BankCardHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the list attaches the row itself.
			convertView = inflater.inflate(R.layout.withdraw_bank_item, null);
			holder.backIcon = (ImageView) convertView.findViewById(R.id.back_icon);
			holder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
			holder.bankStatus = (TextView) convertView.findViewById(R.id.bank_status);
			holder.bankSelect = (ImageView) convertView.findViewById(R.id.bank_select);
			convertView.setTag(holder);
		}
		else
		{
			holder = (BankCardHolder) convertView.getTag();
		}

		if (!(cards.size() <= 0))
		{
			holder.bankName.setText(cards.get(position).get("bankName"));
			// account must hold at least four characters; a shorter or missing one throws below.
			String account = cards.get(position).get("account");
			// Only the last four characters are shown, e.g. "6222001234" gives "1234".
			String acc = account.substring(account.length() - 4,
					account.length());
			holder.bankStatus.setText("尾号 " + acc);
			// An unknown or missing bankId gets the default bank icon.
			holder.backIcon.setBackgroundDrawable(convertView
					.getResources()
					.getDrawable(AppStateUtil.getBankIcon(cards.get(position).get("bankId"))));
			
			// Both branches set the indicator, so a recycled row never keeps another row's mark.
			if(selectedAccount.equals(cards.get(position).get("account")))
			{
				holder.bankSelect.setBackgroundDrawable(convertView
						.getResources()
						.getDrawable(R.drawable.select_down));
			}
			else
			{
				holder.bankSelect.setBackgroundDrawable(convertView
						.getResources()
						.getDrawable(R.drawable.select_up));
			}
			
		}
		
		return convertView;
	}

}
