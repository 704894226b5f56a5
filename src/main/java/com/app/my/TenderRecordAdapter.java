/*
 * Binds a list of string maps to rows of the tender record layout in one of two modes. In invest
 * mode a row shows the project name, the formatted time, the amount in red and a green "+" income.
 * In repayment mode it shows the repayment project name, the time and a green "+" amount, and
 * hides the income field. updateData replaces both the list and the mode, then notifies observers,
 * so tab switches go through it. Row views are reused through a TenderRecordViewHolder stored in
 * each view's tag.
 */
package com.app.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.app.R;
import com.app.tools.AppStateUtil;
import com.app.tools.Constants;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class TenderRecordAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, String>> items;
    /**
     * True selects the invest row layout and false the repayment one; set at construction and by
     * updateData.
     */
    private boolean investMode = true;
    /**
     * Always shows two decimals; for example 1234.5 is shown as 1234.50.
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    public TenderRecordAdapter(Context mContext, List<Map<String, String>> list, boolean isTendetr) {
        this.context = mContext;
        this.items = list;
        this.investMode = isTendetr;
    }

    public void updateData(List<Map<String, String>> items, boolean investMode) {
        this.items = items;
        this.investMode = investMode;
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
        // Every row reports id 0, so click handling must rely on the position rather than the id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TenderRecordViewHolder holder;
        // A view is inflated only when none is recycled, and the holder caches its four TextViews
        // so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new TenderRecordViewHolder(this);
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.my_tenderrecord_item, null);
            holder.peopleView = (TextView) convertView.findViewById(R.id.product_more_people);
            holder.timeView = (TextView) convertView.findViewById(R.id.product_more_time);
            holder.moneyView = (TextView) convertView.findViewById(R.id.product_more_money);
            holder.rateView = (TextView) convertView.findViewById(R.id.product_more_rate);
            convertView.setTag(holder);
        } else {
            holder = (TenderRecordViewHolder) convertView.getTag();
        }

        if (items.size() > 0) {
            if (investMode) {
                // Visibility is set in both branches because a recycled row may come from the
                // other mode, where the income field was hidden.
                holder.rateView.setVisibility(View.VISIBLE);
                holder.peopleView.setText(items.get(position).get(Constants.TENDER_PROJECT_NAME));
                System.out.println("product_more_time = "+ AppStateUtil.formatDate(items.get(position).get(Constants.TENDER_TIME)));
                System.out.println("product_more_time = "+ AppStateUtil.formatDate(items.get(position).get(Constants.TENDER_INCOME)));
                holder.timeView.setText(AppStateUtil.formatDate(items.get(position).get(Constants.TENDER_TIME)));
                holder.moneyView.setTextColor(context.getResources().getColor(R.color.red));
                // The amount string is parsed as a double and then formatted, so "500" becomes
                // 500.00. A missing value makes parseDouble throw NullPointerException, and
                // non-numeric text makes it throw NumberFormatException.
                holder.moneyView.setText(moneyFormat.format(Double.parseDouble(items.get(position).get(Constants.TENDER_AMOUNT))));
                holder.rateView.setTextColor(context.getResources().getColor(R.color.green_true));
                holder.rateView.setText("+" + moneyFormat.format(Double.parseDouble(items.get(position).get(Constants.TENDER_INCOME))));
            } else {
                holder.rateView.setVisibility(View.GONE);
                holder.peopleView.setText(items.get(position).get(Constants.REPAY_PROJECT_NAME));
                holder.timeView.setText(AppStateUtil.formatDate(items.get(position).get(Constants.REPAY_TIME)));
                holder.moneyView.setTextColor(context.getResources().getColor(R.color.green_true));
                holder.moneyView.setText("+" + moneyFormat.format(Double.parseDouble(items.get(position).get(Constants.REPAY_AMOUNT))));
            }

        }
        return convertView;
    }
}
