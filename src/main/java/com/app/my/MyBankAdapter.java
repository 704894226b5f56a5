/*
 * Binds bank-card rows, each a map with bankName, bankId and account, to the mybank_list_item
 * layout. getView inflates a row once, caches a MyBankViewHolder in its tag and resets the row's
 * sliding layers. It then sets the name, the icon and the last four digits of the account.
 * setItems swaps in the caller's list by reference and getData returns that same list, so both
 * sides see one list.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBankAdapter extends BaseAdapter {

    /**
     * items
     */
    private List<Map<String, String>> items = new ArrayList<Map<String, String>>();

    /**
     * checkedStates
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    /**
     * 定义Context
     */
    private Context context;

    /**
     * 构造方法
     *
     * @param context
     * @param items
     */
    public MyBankAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * @param items
     */
    public void setItems(List<Map<String, String>> items) {
        // Takes the given list itself, not a copy, and asks the list view to redraw from it.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public List<Map<String, String>> getData() {
        return items;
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
        // Positions double as ids, so ids do not stay the same when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyBankViewHolder holder = null;

        if (convertView == null) {
            holder = new MyBankViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.mybank_list_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.back_icon);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.bank_name);
            holder.tailView = (TextView) convertView
                    .findViewById(R.id.bank_wei);
            holder.defaultView = (TextView) convertView
                    .findViewById(R.id.bank_moren);
            holder.deleteView = (TextView) convertView
                    .findViewById(R.id.bank_delete);
            convertView.setTag(holder);
        } else {
            holder = (MyBankViewHolder) convertView.getTag();
        }

        if (items.size() > 0) {
            final View contentView = convertView.findViewById(R.id.show_item);
            final View rightView = convertView.findViewById(R.id.hide_item);

            // Zeroes the horizontal translation of the shown and hidden layers so a recycled row
            // never keeps the offset of its previous position.
            com.nineoldandroids.view.ViewHelper.setTranslationX(contentView, 0);
            com.nineoldandroids.view.ViewHelper.setTranslationX(rightView, 0);

            holder.nameView.setText(items.get(position).get("bankName"));
            // The icon comes from the bankId value, whereas BankCardGaiAdapter looks its icons up
            // by bank name.
            holder.icon.setBackgroundDrawable(convertView.getResources()
                    .getDrawable(
                            AppStateUtil.getBankIconById(items.get(position).get(
                                    "bankId"))));

            String account = items.get(position).get("account");
            // Takes the last four characters: for account 6222021234 (length 10), substring(6, 10)
            // gives 1234. An account shorter than four characters makes substring throw.
            String tail = account.substring(account.length() - 4, account.length());

            holder.tailView.setText("尾号" + tail);

        }

        return convertView;
    }

}
