/*
 * Caches the icon, name, tail, default and delete views of one MyBankAdapter row; the adapter
 * fills these fields and stores the holder as the row's tag for reuse.
 */
package com.app.my;

import android.widget.ImageView;
import android.widget.TextView;

class MyBankViewHolder {

    /**
     * adapter
     */
    final MyBankAdapter adapter;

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
     * 构造方法
     *
     * @param adapter
     */
    MyBankViewHolder(MyBankAdapter adapter) {
        this.adapter = adapter;
    }
}
