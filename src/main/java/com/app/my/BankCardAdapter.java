/*
 * Supplies a list view with one row per bank, where each bank is a map of string fields read by
 * key. The list passed in is held by reference and replaced through setItems, which also tells the
 * view to redraw. For each row, getView inflates the row layout only when no recycled view is
 * given and caches its three child views in a BankViewHolder stored as the view's tag. It then
 * fills in the bank name, a status label and an icon from the map at that position.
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

public class BankCardAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, String>> items;

    public BankCardAdapter(Context c, List<Map<String, String>> ls) {
        context = c;
        items = ls;
    }

    /**
     * Replaces the list and notifies observers, so the visible rows are rebuilt from the new data.
     */
    public void setItems(List<Map<String, String>> ls) {
        items = ls;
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

        BankViewHolder holder;
        // A null convertView means no row is available for reuse, so one is inflated and its views
        // are cached; otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            holder = new BankViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.act_mybank_add_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.back_icon);
            holder.name = (TextView) convertView.findViewById(R.id.bank_name);
            holder.status = (TextView) convertView
                    .findViewById(R.id.bank_status);
            convertView.setTag(holder);
        } else {
            holder = (BankViewHolder) convertView.getTag();
        }
        if (items.size() > 0) {
            holder.name.setText(items.get(position).get("bankName"));
            // A rechargeFlag of "1" shows the label for both recharge and withdrawal; any other
            // value shows withdrawal only.
            if (items.get(position).get("rechargeFlag").equals("1")) {
                holder.status.setText("可充值/可提现");
            } else {
                holder.status.setText("可提现");
            }
            // AppStateUtil maps the row's bankId to a drawable resource id, which is used as the
            // icon background.
            holder.icon.setBackgroundDrawable(convertView.getResources()
                    .getDrawable(AppStateUtil.getBankIcon(items.get(position).get("bankId"))));
        }
        return convertView;
    }
}
