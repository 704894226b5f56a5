/*
 * Feeds a list of bank-card rows, each a map of string fields, into a list view using the
 * mybank_list_item_gai layout. getView inflates a row once, stores a BankCardGaiViewHolder as its
 * tag and reuses it for recycled rows. It then fills in the name, the icon, the tail number and
 * either the default label or the delete label from the row's map. The list given to the
 * constructor or to setItems is kept by reference and returned by getItems, so the adapter and its
 * caller share one list.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardGaiAdapter extends BaseAdapter {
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
    public BankCardGaiAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * @param items
     */
    public void setItems(List<Map<String, String>> items) {
        // Keeps the caller's list itself instead of copying it, then notifyDataSetChanged makes
        // the list view call getCount and getView again.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public List<Map<String, String>> getItems() {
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
        // Ids are the positions themselves, so a row's id shifts when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardGaiViewHolder holder = null;

        // Inflating and looking up child views happens only for a brand-new row; a recycled row
        // gets the same holder back from its tag.
        if (convertView == null) {
            holder = new BankCardGaiViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.mybank_list_item_gai, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.back_icon);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.bank_name);
            holder.tailView = (TextView) convertView
                    .findViewById(R.id.bank_wei);
            holder.defaultView = (TextView) convertView
                    .findViewById(R.id.bank_moren);
            holder.deleteView = (TextView) convertView
                    .findViewById(R.id.bank_delete);
            holder.completeView= (TextView) convertView.findViewById(R.id.bank_wanshan);
            convertView.setTag(holder);
        } else {
            holder = (BankCardGaiViewHolder) convertView.getTag();
        }

        if (items.size() > 0) {
            final View contentView = convertView.findViewById(R.id.show_item);
            final View rightView = convertView.findViewById(R.id.hide_item);

            // Resets the horizontal shift of both layers to zero so a recycled row starts
            // unshifted, whatever offset it carried from the row it showed before.
            com.nineoldandroids.view.ViewHelper.setTranslationX(contentView, 0);
            com.nineoldandroids.view.ViewHelper.setTranslationX(rightView, 0);

            //银行卡名称
            holder.nameView.setText(items.get(position).get(Constants.BANK_NAME));
            // The icon is a drawable resource id that AppStateUtil looks up from the bank name.
            holder.icon.setBackgroundDrawable(convertView.getResources()
                    .getDrawable(
                            AppStateUtil.getBankIconByName(items.get(position).get(
                                    Constants.BANK_NAME))));

            String tail = items.get(position).get(Constants.BANK_TAIL);
            // For a tail value of 1234 the text becomes 尾号1234.
            holder.tailView.setText("尾号" + tail);

            //是否是默认卡，isDefault:  1为默认卡 0不是默认卡
            if (items.get(position).get(Constants.IS_DEFAULT).equals("1")) {
                // Exactly one of the two labels is visible in each row; IS_DEFAULT must be present
                // in every row, because equals is called on its value.
                holder.defaultView.setVisibility(View.VISIBLE);
                holder.deleteView.setVisibility(View.GONE);
            } else {
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.defaultView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

}
