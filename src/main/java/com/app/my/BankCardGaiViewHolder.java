/*
 * Holds the child views of one bank-card row so BankCardGaiAdapter can refill a recycled row
 * without repeating findViewById; the adapter assigns every view field after inflating the row.
 */
package com.app.my;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardGaiViewHolder {

    /**
     * adapter
     */
    final BankCardGaiAdapter adapter;

    /**
     * 银行卡图标
     */
    ImageView icon;

    /**
     * 银行卡名称
     */
    TextView nameView;

    /**
     * 尾号
     */
    TextView tailView;

    /**
     * 默认
     */
    TextView defaultView;

    /**
     * 删除按钮
     */
    TextView deleteView;

    /**
     * 完善
     */
    TextView completeView;

    /**
     * 构造方法
     *
     * @param adapter
     */
    BankCardGaiViewHolder(BankCardGaiAdapter adapter) {
        this.adapter = adapter;
    }
}
