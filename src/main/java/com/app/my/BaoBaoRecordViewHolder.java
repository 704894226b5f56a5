/*
 * Keeps the time and amount views of one record row. Unlike the bank-card holders, it finds its
 * own views in the constructor, so the row must already be inflated when the holder is built.
 */
package com.app.my;

import android.view.View;
import android.widget.TextView;

import com.rd.app.R;

class BaoBaoRecordViewHolder {

    /**
     * 当前adapter
     */
    final BaoBaoRecordAdapter adapter;

    /**
     * 时间
     */
    TextView timeView;

    /**
     * 金额
     */
    TextView moneyView;

    /**
     * 构造方法
     *
     * @param adapter
     * @param view
     */
    public BaoBaoRecordViewHolder(BaoBaoRecordAdapter adapter, View view) {
        this.adapter = adapter;
        timeView = (TextView) view.findViewById(R.id.baobao_record_item_time);
        moneyView = (TextView) view.findViewById(R.id.baobao_record_item_money);
    }
}
