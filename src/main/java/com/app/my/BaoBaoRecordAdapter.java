/*
 * Shows a list of records, each a map holding an amount and a time, as rows of the
 * list_item_baobao_record layout. The adapter owns its list: setItems replaces the contents,
 * addItems appends a further batch and clearItems empties it. Each of them calls
 * notifyDataSetChanged so the list view redraws. getView reuses a BaoBaoRecordViewHolder kept in
 * the row's tag and formats the amount to two decimals.
 */
package com.app.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaoBaoRecordAdapter extends BaseAdapter {

    private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

    private Context context;

    /**
     * 构造方法
     *
     * @param context
     */
    public BaoBaoRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置items
     *
     * @param items
     */
    public void setItems(List<Map<String, String>> items) {
        // Empties the adapter's own list, then copies the new rows into it, so the caller's list
        // is never emptied nor appended to by addItems.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * 添加items
     *
     * @param items
     */
    public void addItems(List<Map<String, String>> items) {
        // Appends after the current rows, so repeated calls build up a longer list in call order.
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * 清空items
     */
    public void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaoBaoRecordViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_baobao_record, null);
            holder = new BaoBaoRecordViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaoBaoRecordViewHolder) convertView.getTag();
        }

        Map<String, String> map = items.get(position);
        // A missing or empty amount falls back to 0 and shows as 0.00; a non-numeric amount makes
        // parseDouble throw NumberFormatException.
        double money = 0;
        String moneyStr = map.get(Constants.MONEY);
        if (!TextUtils.isEmpty(moneyStr)) {
            money = Double.parseDouble(moneyStr);
        }
        // The pattern always prints two decimals, so 12.5 becomes 12.50 and 3 becomes 3.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        holder.moneyView.setText(decimalFormat.format(money));
        // Formatting of the time is left to AppStateUtil.formatTime, which gets the raw TIME
        // value.
        holder.timeView.setText(AppStateUtil.formatTime(map.get(Constants.TIME)));
        return convertView;
    }

}
