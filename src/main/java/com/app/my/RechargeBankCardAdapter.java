/*
 * Adapts a list of bank cards, each a map of strings, to rows that show the bank name, the
 * single-payment limit in 万 and the bank icon. setData swaps in a new list and asks the list view
 * to redraw. getView reuses recycled rows through a BankCardViewHolder kept in each row's tag, so
 * the views are looked up only once per row.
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
 * 银行卡列表数据适配器
 * 
 */
public class RechargeBankCardAdapter extends BaseAdapter
{

    private List<Map<String, String>> data;
    private Context                   context;

    public RechargeBankCardAdapter(Context context, List<Map<String, String>> propertyList)
    {
        this.context = context;
        // The list is kept by reference, so later changes to the caller's list appear at the next
        // redraw.
        this.data = propertyList;
    }

    public void setData(List<Map<String, String>> data)
    {
        this.data = data;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // data must not be null, since every count and row reads it directly.
        return data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, and BaseAdapter does not claim stable ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        BankCardViewHolder holder;
        // A new row is inflated only when the list has none to recycle. The holder's three views
        // are then found once and stored with setTag.
        if (null == convertView)
        {
            holder = new BankCardViewHolder(this);
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.act_mybank_add_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.back_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.bank_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.bank_status);
            convertView.setTag(holder);
        }
        else
        {
            holder = (BankCardViewHolder) convertView.getTag();
        }
        // position is always below getCount, so this check only matters for an empty list.
        if (data.size() > 0)
        {
            holder.nameView.setText(data.get(position).get("bankName"));
            String maxLimit = data.get(position).get("maxLimit");
            // 以"万"为单位显示
            maxLimit = AppStateUtil.formatBankLimit(maxLimit);
            holder.statusView.setText("单笔最高" + maxLimit + "万");
            // The icon resource is chosen by bankId through getBankIcon and set as the row
            // background.
            holder.iconView.setBackgroundDrawable(convertView.getResources().getDrawable(
                    AppStateUtil.getBankIcon(data.get(position).get("bankId"))));
        }
        return convertView;
    }
}
